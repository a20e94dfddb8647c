package app.bottomsheet

import androidx.fragment.app.DialogFragment

class CallbackThenDismissAlt(private val dialog: DialogFragment, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Same order as CallbackThenDismiss: the callback runs first, then dismiss.
        callback()
        dialog.dismiss()
    }
}
