/*
 * Shows TegoWalletDialog; cancel dismisses the dialog, while open-website is passed through
 * unwrapped.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import app.dialogs.TegoWalletDialog
import app.wallet.OpenWebsiteAction

class DismissButtonContent(
    private val onConfirm: OpenWebsiteAction,
) {

    @Composable
    operator fun invoke(dialog: DialogFragment) {
        val onDismiss = DismissDialogContentAction(dialog)

        // OpenWebsiteAction is handed over as is, so this code adds no dismissal to that click.
        TegoWalletDialog(
            onOpenWebClick = onConfirm,
            onCancelClick = onDismiss
        )
    }
}
