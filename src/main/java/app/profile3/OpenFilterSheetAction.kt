/*
 * Opens the filter bottom sheet through showDialogSafely. The sheet's selection callback records
 * the chosen filter through SetSelectedFilterAction.
 */
package app.profile3

import app.chat.type.ChatType
import app.feed2.showDialogSafely
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem

class OpenFilterSheetAction(private val fragment: ProfileFragment) : (ChatType) -> Unit {
    override fun invoke(it: ChatType) {
        fragment.showDialogSafely(
            ComposeBottomSheet(
                SheetItem.FilterSheet(SetSelectedFilterAction(fragment)),
                null
            )
        )
    }
}
