/*
 * Renders ShowDeleteTierDialog for sheet p1. onFirst is wired into its first action and onSecond
 * into its second, and each is wrapped so one tap also closes the sheet.
 */
package app.bottomsheet

import androidx.compose.runtime.Composer
import androidx.fragment.app.DialogFragment
import membership3.ConfirmSaveAction
import membership3.EmptyAction
import app.tier.ShowDeleteTierDialog

class TwoActionSheet(private val onFirst: EmptyAction, private val onSecond: ConfirmSaveAction) : Function3<DialogFragment, Composer, Int, Unit> {
    override fun invoke(
        p1: DialogFragment,
        p2: Composer,
        p3: Int
    ) {
        // Both actions run their callback before dismiss on the same dialog.
        runComposable(p2, 0) { ShowDeleteTierDialog(CallbackThenDismiss(p1, onFirst), CallbackThenDismissAlt(p1, onSecond)) }
    }
}
