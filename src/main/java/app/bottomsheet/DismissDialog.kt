package app.bottomsheet

import androidx.fragment.app.DialogFragment

/**
 * Wraps the dialog so the content can call dismissAllowingStateLoss on it as a plain no-argument action.
 */
class DismissDialog(private val dialog: DialogFragment) : () -> Unit {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
    }
}
