/*
 * Implements a no-argument function so it can serve as onSupport; each call shows a bottom sheet
 * whose item clicks go to HelpPageClickHandler.
 */
package app.creator.help

import app.feed2.showDialogSafely
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem

class LoadHowItWorks(
    private val fragment: HowItWorksFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showDialogSafely(
            ComposeBottomSheet(
                sheetType = SheetItem.ItemClickSheet(HelpPageClickHandler(fragment)),
                null
            )
        )
    }
}
