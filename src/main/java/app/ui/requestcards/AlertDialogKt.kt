/*
 * Builds and shows an AlertDialog from an AlertType, setting title, message and negative button
 * only when their resources are non-null, and passing each callback to a listener.
 */
package app.ui.requestcards

import android.content.Context
import androidx.appcompat.app.AlertDialog

fun Context.showAlertDialog(
    source: AlertType,
    cancelTopUpAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onPositive: (() -> Unit)? = null,
) {
    AlertDialog.Builder(this).apply {
        source.titleRes?.let { setTitle(it) }
        source.messageRes?.let { setMessage(it) }
        setPositiveButton(source.positiveButtonText, PositiveClickListener(onPositive))
        setOnDismissListener(DismissListener(onDismiss))
        // Without a negative button resource, cancelTopUpAction is never used.
        source.negativeButtonTextRes?.let {
            setNegativeButton(it, NegativeClickListener(cancelTopUpAction))
        }
    }.create().show()
}
