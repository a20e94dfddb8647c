/*
 * Shows PublicAccessDialog in a bottom sheet and routes its three events: cancel, checkbox change
 * and button press.
 */
package bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dialogs.PublicAccessDialog
import app.dialogs.ThanksForMediaAnswer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SheetStateContent(
    private val state: ThanksForMediaAnswer,
    private val onShown: () -> Unit,
    private val onHidden: () -> Unit,
    private val onChanged: (Boolean) -> Unit,
) : @Composable (BottomSheetDialogFragment) -> Unit {

    @Composable
    override fun invoke(bottomsheet: BottomSheetDialogFragment) {
        // Only the checkbox callback is remembered, keyed on onChanged, so a new lambda yields a
        // new BooleanCallback. The other two handlers are rebuilt on each recomposition. A button
        // press calls onShown and onHidden as the answer requires, then dismisses.
        PublicAccessDialog(
            state = state,
            onCancelClick = DismissSheet(bottomsheet),
            onCheckedStateChange = remember(onChanged) { BooleanCallback(onChanged) },
            onButtonClick = ScreenStateHandler(onShown, onHidden, bottomsheet)
        )
    }
}
