package app.bottomsheet

import androidx.fragment.app.DialogFragment

class DismissThenRun(private val dialog: DialogFragment, private val callback:() -> Unit) : () -> Unit {
    override fun invoke() {
        // dismiss runs before the callback, the reverse of the CallbackThenDismiss order.
        dialog.dismiss()
        callback()
    }
}
