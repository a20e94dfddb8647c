/*
 * Closes the held dialog through dismiss() each time it is invoked.
 */
package app.bottomsheet

import androidx.fragment.app.DialogFragment

class DismissOnlyAction3(
    private val dialog: DialogFragment,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
