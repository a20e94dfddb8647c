/*
 * Wraps each event in a ConnectionEventDispatchJob and passes that job to the view model's launch.
 */
package com.quasavik.androidapp.ui.viewModels

import analytics.AnalyticsEvent
import base.launch

class ConnectionsEventLambda(
    val viewModel: ConnectionsViewModel
) : (AnalyticsEvent) -> Unit {

    override fun invoke(event: AnalyticsEvent) {
        viewModel.launch(ConnectionEventDispatchJob(viewModel, event))
    }
}
