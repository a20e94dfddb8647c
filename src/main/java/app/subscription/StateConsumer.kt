/*
 * Calls onChange with the Boolean that state holds when invoked, not its value at construction.
 */
package app.subscription

import androidx.compose.runtime.State

class StateConsumer(
    val state: State<Boolean>,
    val onChange: Function1<Boolean, Unit>
) : Function0<Unit> {
    override fun invoke() {
        onChange(state.value)
    }
}
