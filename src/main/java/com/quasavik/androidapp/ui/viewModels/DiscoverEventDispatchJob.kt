/*
 * Suspend job that logs its one stored event through the discover view model's analyticsLogger,
 * ignoring the scope it receives.
 */
package com.quasavik.androidapp.ui.viewModels

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

class DiscoverEventDispatchJob(
    val viewModel: DiscoverViewModel,
    val eventPayload: AnalyticsEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyticsLogger.logEvent2(eventPayload)
    }
}
