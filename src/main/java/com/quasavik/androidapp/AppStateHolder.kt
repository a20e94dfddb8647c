/*
 * Counts the app's started activities through the lifecycle callbacks that App registers in
 * onCreate. Publishes whether that count is zero as a StateFlow, which starts at true.
 */
package com.quasavik.androidapp

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the app is in the background: true while none of its activities is started. */
class AppStateHolder : Application.ActivityLifecycleCallbacks {
    /**
     * A count is used rather than a flag because, when one activity opens another, the new one
     * starts before the old one stops. The count goes 1, 2, 1, never 0, so the flow does not
     * report the app as backgrounded.
     */
    private var startedActivities = 0
    val isApplicationInBackgroundFlow = MutableStateFlow(true)

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        isApplicationInBackgroundFlow.value = false
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
        isApplicationInBackgroundFlow.value = startedActivities == 0
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
