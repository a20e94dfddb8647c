package app.garmebex

import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem
import app.feed2.showBottomSheetSafely

/** The fragment's showInfoBanner as a function value (compiled as a function reference): the info sheet is the custom offers' how-it-works sheet. */
class ShowInfoBannerRef(private val receiver: ProfileFragment) : () -> Unit {
    override fun invoke() {
        showBottomSheetSafely(receiver, ComposeBottomSheet(SheetItem.WideSpacedSheet(), null))
    }
}
