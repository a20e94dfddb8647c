package app.bottomsheet

import androidx.fragment.app.DialogFragment

class CallbackThenDismissOther(private val dialog: DialogFragment, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        // The callback runs first. dismiss runs only if the callback returns normally.
        callback()
        dialog.dismiss()
    }
}
