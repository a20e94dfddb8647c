/*
 * Logs an analytics event with the user id and current tab, then shows the profile dialog.
 */
package app.profile3

import analytics.AnalyticsEvent
import app.feed2.collectWhenStarted
import app.feed2.showDialogSafely
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/** Sends the profile analytics event and opens the profile dialog. */
class SendProfileEvent(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        // Read statically from the ProfileViewModel type, not from a view model instance held by
        // this fragment.
        val currentTab = ProfileViewModel.currentTab
        val userId = fragment.userId
        fragment.collectWhenStarted(
            *arrayOf(AnalyticsEvent.Ui.Profile.ProfileEvent(userId, currentTab))
        )
        fragment.showDialogSafely(fragment.profileDialog)
    }
}
