package bottomsheet

import androidx.compose.runtime.Composer
import app.bottomsheet.runComposable
import app.ui.membership2.ThanksForFollowing
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class SheetActionsContent(private val onDismiss: () -> Unit) :
    (BottomSheetDialogFragment, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(sheet: BottomSheetDialogFragment, composer: Composer, changed: Int) {
        // Each action is created once and kept across recompositions.
        composer.startReplaceableGroup(-492369756)
        // This is kept from the first composition, so a later sheet or onDismiss is ignored. It
        // runs onDismiss, then dismissAllowingStateLoss.
        var onMint = composer.rememberedValue()
        if (onMint == Composer.Empty) {
            onMint = ActionThenShowSheet(sheet = sheet, onDone = onDismiss)
            composer.updateRememberedValue(onMint)
        }
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-492369756)
        // Calls only dismissAllowingStateLoss, without onDismiss, unlike onMint.
        var onDismissButton = composer.rememberedValue()
        if (onDismissButton == Composer.Empty) {
            onDismissButton = ShowSheetAction(sheet = sheet)
            composer.updateRememberedValue(onDismissButton)
        }
        composer.endReplaceableGroup()
        runComposable(composer, 0) { ThanksForFollowing(
            onViewClick = onMint as () -> Unit,
            onSkipClick = onDismissButton as () -> Unit,
        ) }
    }
}
