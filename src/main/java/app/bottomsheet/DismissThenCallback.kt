package app.bottomsheet

import androidx.fragment.app.DialogFragment

/**
 * Calls dismiss on the dialog before the callback. If dismiss throws, the callback never runs.
 */
class DismissThenCallback(private val dialog: DialogFragment, private val callback:() -> Unit) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        callback()
    }
}
