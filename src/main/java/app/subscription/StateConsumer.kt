package app.subscription

import compose.runtime.b3_2

class StateConsumer(
    val state: b3_2<Boolean>,
    val onChange: Function1<Boolean, Unit>
) : Function0<Unit> {
    /**
     * Reads state at call time, so onChange gets the current value, not the one at construction.
     */
    override fun invoke() {
        onChange(state.value)
    }
}
