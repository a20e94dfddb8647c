/*
 * Adapts a profile button handler so each call passes the action and both callbacks through
 * unchanged. It then dismisses the sheet as soon as the handler returns, not when a callback runs.
 */
package bottomsheet

import app.profile.menu.ProfileAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ButtonActionDismiss(
    val onButtonAction: (ProfileAction, () -> Unit, (() -> Unit)?) -> Unit,
    val sheet: BottomSheetDialogFragment,
) : (ProfileAction, () -> Unit, (() -> Unit)?) -> Unit {
    override fun invoke(buttonType: ProfileAction, doOnError: () -> Unit, doOnSuccess: (() -> Unit)?) {
        onButtonAction.invoke(buttonType, doOnError, doOnSuccess)
        sheet.dismiss()
    }
}
