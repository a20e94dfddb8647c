/*
 * Opens the default Compose bottom sheet via showDialogSafely, which is imported here as
 * showBottomSheetSafely.
 */
package app.feed

import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem
import app.feed2.showDialogSafely as showBottomSheetSafely

internal class SheetOpener(
  private val fragment: FeedFragment
) : () -> Unit {
  override fun invoke() {
    fragment.showBottomSheetSafely(
      ComposeBottomSheet(SheetItem.DefaultSheet.instance, null)
    )
  }
}
