/*
 * Success callback: true opens the profile tab screen on the current tab router, false does
 * nothing.
 */
package app.flow

import app.screens.ProfileTabs
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity

internal class NavigateOnSuccess(
    private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) return
        val screen = k7.e.a_2.a(ProfileTabs.PROFILE)
        activity.navigate(screen)
    }
}
