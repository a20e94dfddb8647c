package app.viewmodel.coroutines

import compose.runtime.m1_2

/**
 * Adapts an Int callback to the state holder; every call overwrites the previous value.
 */
internal class IntSetStateLambda(
    private val state: m1_2<Int>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.value = value
    }
}
