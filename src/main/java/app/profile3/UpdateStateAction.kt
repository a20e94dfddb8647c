/*
 * Writes the given tip, or null to clear it, into the held state.
 */
package app.profile3

import androidx.compose.runtime.MutableState
import tips.Tip

class UpdateStateAction(private val state: MutableState<Tip?>) : (Tip?) -> Unit {
    override fun invoke(it: Tip?) {
        state.value = it
    }
}
