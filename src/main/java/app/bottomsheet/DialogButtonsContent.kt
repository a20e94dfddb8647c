/*
 * Shows DeleteCardContent with delete and cancel handlers that dismiss the dialog with state loss
 * allowed and then call the given card handlers.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.fragment.app.DialogFragment
import app.balance.CancelRemoveCardHandler
import app.balance.RemoveCardPopupLauncher
import app.ui.payment.DeleteCardContent

class DialogButtonsContent(
    private val onConfirm: CancelRemoveCardHandler,
    private val onDismiss: RemoveCardPopupLauncher,
) {

    @Composable
    operator fun invoke(dialog: DialogFragment) {
        // remember has no keys, so both wrappers keep the dialog and handlers from the first
        // composition even if later calls pass different ones.
        val onConfirmAction = remember {
            ExitThenCallAction(
                dialog = dialog,
                onDismiss = onConfirm
            )
        }
        val onDismissAction = remember {
            ExitAndRunAction(
                dialog = dialog,
                onDismiss = onDismiss
            )
        }

        DeleteCardContent(
            onDeleteClick = onConfirmAction,
            onCancelClick = onDismissAction
        )
    }
}
