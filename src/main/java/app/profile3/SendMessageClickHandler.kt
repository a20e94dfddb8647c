/*
 * Passes a tag string to p_2.j0, then hands a SendMessageAction for the user to the bottom
 * navigation view model's performAction.
 */
package app.profile3

import androidx.activity.p_2
import app.user.UserResponse

/**
 * Handles send message click from profile.
 */
internal class SendMessageClickHandler(private val fragment: ProfileFragment) : (UserResponse) -> Unit {
    override fun invoke(user: UserResponse) {
        p_2.j0("onSendMessageClick")
        fragment.getBottomNavigationViewModel().performAction(SendMessageAction(fragment, user))
    }
}
