/*
 * Stores each new query as the request name and resets the name error, so a stale error clears as
 * the user types.
 */
package app.request.views

import androidx.compose.runtime.MutableState
import app.ui.validation.InputError
import app.ui.validation.reset

class OnTextChangedHandler(
    val nameRequest: MutableState<String>,
    val nameError: MutableState<InputError?>
) : (String) -> Unit {
    override fun invoke(query: String) {
        nameRequest.value = query
        nameError.reset()
    }
}
