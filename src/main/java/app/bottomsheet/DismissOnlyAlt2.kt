/*
 * Invoking it calls dismiss() on the DialogFragment passed at construction.
 */
package app.bottomsheet

import androidx.fragment.app.DialogFragment

class DismissOnlyAlt2(
    private val dialog: DialogFragment,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
