/*
 * Pauses playback when the send-message action runs, then branches on whether the target user is
 * verified.
 */
package app.profile3

import analytics.ClickEvent
import app.feed2.navigateTo
import app.feed2.navigateWithDrawerClosed
import app.feed2.postActionsToActivity
import app.navigation.Screen
import app.user.UserResponse
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.communication.CommunicationType
import settings.ContactCostTab

/**
 * Action for sending a message to a user.
 */
internal class SendMessageAction(private val fragment: ProfileFragment, private val user: UserResponse) : () -> Unit {
    override fun invoke() {
        fragment.getVideoPlayerViewModel().pausePlayback()
        if (user.verified) {
            // Verified users lead to the contact cost tab, and no click event is posted on this
            // path.
            fragment.navigateTo(Screen.ScreenUtils.replaceScreen(ContactCostTab))
        } else {
            // Only unverified users get this event, carrying the profile's user id and the shared
            // visitorId, before the chat opens.
            fragment.postActionsToActivity(ClickEvent.SendMessageClick(fragment.getUserId(), visitorId = ProfileViewModel.visitorId))
            fragment.navigateWithDrawerClosed(user, CommunicationType.Chat)
        }
    }
}
