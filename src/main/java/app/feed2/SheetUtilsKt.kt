package app.feed2

import app.bottomsheet.BottomSheetFragment
import basefragment.BaseFragment
import bottomsheet.ComposeBottomSheet

fun BaseFragment<*>.showDialogSafely(dialog: ComposeBottomSheet?) {
    dialog?.let {
      val fm = mainActivity.supportFragmentManager
      // Skips already-added dialogs and saved state, since showing after onSaveInstanceState
      // throws.
      if (fm != null && !dialog.isAdded && !dialog.isStateSaved) {
        dialog.show(fm, dialog.tag)
      }
    }
  }
fun BaseFragment<*>.showBottomSheetSafely(bottomSheet: BottomSheetFragment) {
    activity?.let { activity ->
      val fm = activity.supportFragmentManager
      // Skips already-added sheets and a saved fragment manager state, since showing after
      // onSaveInstanceState throws.
      if (fm != null && !bottomSheet.isAdded && !fm.isStateSaved) {
        bottomSheet.show(fm, bottomSheet.tag)
      }
    }
  }

/** showBottomSheetSafely under the name the publish screen (app.responses.PublishPostFragment) calls it. */
fun BaseFragment<*>.showDialogSafely(bottomSheet: BottomSheetFragment) = showBottomSheetSafely(bottomSheet)

/** showDialogSafely and showBottomSheetSafely called with the fragment first, as the debug menu (DebugItemClickHandler) calls them (JVM names apart from the extensions'). */
@JvmName("showDialogSafelyOn")
fun showDialogSafely(fragment: BaseFragment<*>, dialog: ComposeBottomSheet?) = fragment.showDialogSafely(dialog)

@JvmName("showBottomSheetSafelyOn")
fun showBottomSheetSafely(fragment: BaseFragment<*>, bottomSheet: BottomSheetFragment) = fragment.showBottomSheetSafely(bottomSheet)
