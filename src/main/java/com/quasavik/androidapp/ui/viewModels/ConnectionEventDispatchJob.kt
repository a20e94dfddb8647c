/*
 * Suspend job that logs its one stored event through the connections view model's analytics
 * tracker, ignoring the scope it receives.
 */
package com.quasavik.androidapp.ui.viewModels

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class ConnectionEventDispatchJob(
    val viewModel: ConnectionsViewModel,
    val eventPayload: AnalyticsEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyticsTracker.logEvent2(eventPayload)
    }
}
