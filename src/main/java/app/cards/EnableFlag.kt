/*
 * A no-argument callback that sets the given Boolean state to true; repeated calls change nothing
 * further.
 */
package app.cards

import androidx.compose.runtime.MutableState

class EnableFlag(
	val state: MutableState<Boolean>
) : Function0<Unit> {
	override fun invoke() {
		state.value = true
	}
}
