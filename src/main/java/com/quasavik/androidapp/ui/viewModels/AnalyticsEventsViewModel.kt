package com.quasavik.androidapp.ui.viewModels

import analytics.AnalyticsLogger
import androidx.lifecycle.ViewModel
import app.prefs.SessionManager
import app.repository.FollowingApiHolder

/** Sends analytics events and track ids; holds the attribution names AppsFlyer reported for the install. */
class AnalyticsEventsViewModel(
    val analyticsRepository: AnalyticsLogger,
    sessionManager: SessionManager,
    val eventRepository: FollowingApiHolder,
) : ViewModel() {
    companion object {
        var screenEventNames: Map<String, String>? = null
        var buttonEventNames: Map<String, String>? = null
        var errorEventNames: Map<String, String>? = null
    }
}
