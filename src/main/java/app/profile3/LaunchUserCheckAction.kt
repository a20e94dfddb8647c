package app.profile3

import app.feed2.showDialogSafely
import app.user.UserResponse
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem

/**
 * Opens the edit bottom sheet; whether the user is the viewer is read from the user at click time.
 */
class LaunchUserCheckAction(private val fragment: ProfileFragment) : (UserResponse) -> Unit {
    override fun invoke(user: UserResponse) {
        fragment.showDialogSafely(
            ComposeBottomSheet(
                SheetItem.EditSheet(
                    isMe = user.isMe,
                    onEditClickListener = NavigateToPageAction(fragment)
                ),
                null
            )
        )
    }
}
