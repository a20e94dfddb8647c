/*
 * Renders UnfollowDialogContent for a sheet, giving it a close action and a confirm action. The
 * confirm action dismisses the sheet and then passes the chosen flag to onToggle.
 */
package app.bottomsheet

import androidx.compose.runtime.Composer
import androidx.fragment.app.DialogFragment
import app.dialogs.UnfollowDialogContent

class SheetToggleLambda(private val onToggle: (Boolean) -> Unit) : Function3<DialogFragment, Composer, Int, Unit> {
    override fun invoke(
        p1: DialogFragment,
        p2: Composer,
        p3: Int
    ) {
        // Both callbacks are remembered once for the lifetime of the composition
        p2.startReplaceableGroup(-492369756)
        var onDismiss = p2.rememberedValue()
        // Composer.Empty means nothing is stored yet, so the action is built on the first
        // composition only. Later passes reuse it, together with the p1 captured at that time.
        if (onDismiss === Composer.Empty) {
            onDismiss = ExitOnlyAction(p1)
            p2.updateRememberedValue(onDismiss)
        }
        p2.endReplaceableGroup()
        p2.startReplaceableGroup(-492369756)
        var onConfirm = p2.rememberedValue()
        if (onConfirm === Composer.Empty) {
            onConfirm = DismissWithFlag(p1, onToggle)
            p2.updateRememberedValue(onConfirm)
        }
        p2.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        runComposable(p2, 0) { UnfollowDialogContent(onConfirm as (Boolean) -> Unit, onDismiss as () -> Unit) }
    }
}
