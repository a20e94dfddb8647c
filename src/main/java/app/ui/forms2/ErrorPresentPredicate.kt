/*
 * Reports whether a field has an error by reading the state on each call: any non-null InputError
 * counts as an error, and null means none.
 */
package app.ui.forms2

import androidx.compose.runtime.State
import app.ui.validation.InputError

class ErrorPresentPredicate(
    private val errorState: State<InputError?>,
) : () -> Boolean {

    override fun invoke(): Boolean {
        return this.errorState.value != null
    }
}
