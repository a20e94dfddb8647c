/*
 * Opens a request bottom sheet through showDialogSafely, with a SheetStateHandler that holds the
 * profile fragment and its CreatePostAction and ChooseRequestAction callbacks.
 */
package app.profile3

import app.feed2.SheetStateHandler
import app.feed2.showDialogSafely
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem

class ObserveFlowAction(
    val fragment: ProfileFragment
) : () -> Unit {
    override fun invoke() {
        val requestState = SheetStateHandler(
            fragment,
            CreatePostAction(fragment),
            ChooseRequestAction(fragment)
        )
        fragment.showDialogSafely(ComposeBottomSheet(SheetItem.RequestSheet(requestState), null))
    }
}
