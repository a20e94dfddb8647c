package app.bottomsheet

import androidx.fragment.app.DialogFragment

class DismissOnly(private val dialog: DialogFragment) : () -> Unit {
    override fun invoke() {
        // Calls only d0. No caller action is attached.
        dialog.d0()
    }
}
