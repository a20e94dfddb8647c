/*
 * Shows SendMessageDialog for a DialogFragment, passing the constructor's texts and resource ids
 * straight through and wrapping both button callbacks so that they also close the dialog. The
 * nullable onConfirm runs before dismissal, onDismiss runs after it, and checked is passed as
 * showSubtitle.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.DialogFragment
import dialogs.SendMessageDialog

class ConfirmDialogContent(
    private val titleRes: Int,
    private val messageRes: Int,
    private val buttonRes: Int,
    private val title: String,
    private val message: String,
    private val onConfirm: (() -> Unit)?,
    private val onDismiss: () -> Unit,
    private val onChecked: (Boolean) -> Unit,
    private val checked: Boolean,
) {

    @Composable
    operator fun invoke(dialog: DialogFragment) {
        // Keyed on onChecked, so the wrapper survives recomposition and is rebuilt only when a
        // different callback arrives.
        val onCheckedAction = remember(onChecked) {
            BooleanCallbackAction(onChecked)
        }
        // These wrappers are not remembered and are rebuilt on every recomposition; the first goes
        // to onCancelClick, the second to onSendClick.
        val onConfirmAction = ConfirmThenDismissAction(dialog, onConfirm)
        val onDismissAction = DismissThenInvokeAction(dialog, onDismiss)

        SendMessageDialog(
            cost = title,
            title = message,
            cancelRes = titleRes,
            sendRes = messageRes,
            subtitleRes = buttonRes,
            onCheckedStateChange = onCheckedAction,
            showSubtitle = checked,
            onCancelClick = onConfirmAction,
            onSendClick = onDismissAction
        )
    }
}
