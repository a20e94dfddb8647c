/*
 * Shows a ComposeBottomSheet, built from a WideSpacedSheet item and a null second argument,
 * through showBottomSheetSafely on the fragment.
 */
package app.connections

import app.feed2.showBottomSheetSafely as showBottomSheet
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem

class OpenPickerAction(private val viewModel: OfferFragment) : () -> Unit {
    override fun invoke() {
        val fragment = ComposeBottomSheet(
            SheetItem.WideSpacedSheet(),
            null
        )
        viewModel.showBottomSheet(fragment)
    }
}
