package app.bottomsheet

import androidx.fragment.app.DialogFragment

class DismissOnlyAlt(private val dialog: DialogFragment) : () -> Unit {
    override fun invoke() {
        // Calls only d0 on the wrapped dialog.
        dialog.d0()
    }
}
