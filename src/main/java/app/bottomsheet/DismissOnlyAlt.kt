package app.bottomsheet

import androidx.fragment.app.DialogFragment

class DismissOnlyAlt(private val dialog: DialogFragment) : () -> Unit {
    override fun invoke() {
        // Calls only dismiss on the wrapped dialog.
        dialog.dismiss()
    }
}
