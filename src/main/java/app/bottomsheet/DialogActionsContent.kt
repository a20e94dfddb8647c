/*
 * Shows DeleteAccountDialog2: cancel only dismisses the dialog, while open memberships dismisses
 * it and then runs ShowMainScreenAction.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import app.dialogs.DeleteAccountDialog2
import deleteaccount.ShowMainScreenAction

class DialogActionsContent(
    private val onConfirm: ShowMainScreenAction,
) {

    @Composable
    operator fun invoke(dialog: DialogFragment) {
        val onDismiss = DismissOnlyAction3(dialog)
        // Neither wrapper is remembered, so both are rebuilt on each recomposition.
        val onConfirmAction = DismissAndCallAction(dialog, onConfirm)

        DeleteAccountDialog2.show(
            onCancelClick = onDismiss,
            onOpenMembershipsClick = onConfirmAction
        )
    }
}
