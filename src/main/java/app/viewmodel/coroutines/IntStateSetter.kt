package app.viewmodel.coroutines

import compose.runtime.m1_2

class IntStateSetter(
    private val intState: m1_2<Int?>
) : (Int) -> Unit {
    /**
     * Writes the given value into the nullable state, so it never writes null.
     */
    override fun invoke(value: Int) {
        intState.value = value
    }
}
