/*
 * Shows a hint bottom sheet after a members load, but only when at least one member came back.
 * Tapping the hint runs ShowPopupAction, which opens the user's screen.
 */
package app.profile3

import app.feed2.showDialogSafely
import app.result.NetworkResult
import app.user.UserResponse
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem

class NonEmptyListHandler(
    private val host: ProfileFragment,
    private val user: UserResponse
) : (NetworkResult.Success<*>) -> Unit {
    override fun invoke(it: NetworkResult.Success<*>) {
        // The success data must be a Collection, or this cast throws.
        val users = it.data as Collection<*>
        if (users.isNotEmpty()) {
            host.showDialogSafely(
                ComposeBottomSheet(
                    SheetItem.HintSheet(ShowPopupAction(host, user)),
                    null
                )
            )
        }
    }
}
