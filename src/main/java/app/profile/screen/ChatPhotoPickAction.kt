/*
 * Attach-button action. It posts an AttachClick event, then opens the picker for taking or
 * choosing an image.
 */
package app.profile.screen

import analytics.AnalyticsEvent.ClickEvent
import app.feed2.postActionsToActivity
import app.ui.filepicker.FilePickerAction
import app.permissions.PermissionAction
import app.user.UserResponse
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import connections.TransactionDirection

class ChatPhotoPickAction(
    private val chatFragment: ChatFragment,
    private val chat: UserResponse
) : () -> Unit {
    override fun invoke() {
        val state = chatFragment.chatUserState
        // The order of the two ids depends on direction: OUTGOING puts chat.userInfo.id first, and
        // INCOMING puts the current user's id first. Any other value posts nothing.
        when (state) {
            TransactionDirection.OUTGOING ->
                chatFragment.postActionsToActivity(ClickEvent.ActionClickEvent.ChatActionClick.AttachClick(chat.userInfo.id, ProfileViewModel.currentUserId))
            TransactionDirection.INCOMING ->
                chatFragment.postActionsToActivity(ClickEvent.ActionClickEvent.ChatActionClick.AttachClick(ProfileViewModel.currentUserId, chat.userInfo.id))
            else -> {}
        }
        // Runs for every direction, whether or not an event was posted.
        chatFragment.imagePicker.launch(FilePickerAction(PermissionAction.TakeImageAndSelectImage))
    }
}
