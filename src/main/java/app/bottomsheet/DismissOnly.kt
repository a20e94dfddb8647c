package app.bottomsheet

import androidx.fragment.app.DialogFragment

class DismissOnly(private val dialog: DialogFragment) : () -> Unit {
    override fun invoke() {
        // Calls only dismiss. No caller action is attached.
        dialog.dismiss()
    }
}
