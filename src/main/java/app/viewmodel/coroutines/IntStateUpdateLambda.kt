package app.viewmodel.coroutines

import compose.runtime.m1_2

/**
 * A public counterpart of IntSetStateLambda; each call overwrites the held value.
 */
class IntStateUpdateLambda(
    private val state: m1_2<Int?>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.value = value
    }
}
