package app.viewmodel.coroutines

import compose.runtime.m1_2

class ClearIntStateAction(
    private val intState: m1_2<Int?>
) : () -> Unit {
    /**
     * Resets the state to null, the counterpart of IntStateSetter.
     */
    override fun invoke() {
        intState.value = null
    }
}
