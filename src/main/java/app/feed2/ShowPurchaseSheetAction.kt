package app.feed2

import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.DialogFrame
import basefragment.BaseFragment

class ShowPurchaseSheetAction(
  private val fragment: BaseFragment<*>,
) : Function0<Unit> {
  override fun invoke() {
    // onDeletePostClick is a no-op, so confirming runs no action here.
    fragment.showBottomSheetSafely(BottomSheetFragment(DialogFrame.DeletePostDialogFrame(
      onDeletePostClick = UnitNoOpAction
    ), null))
  }
}
