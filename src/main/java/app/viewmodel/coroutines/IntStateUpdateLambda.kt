/*
 * Setter for a nullable MutableState<Int?>; through it, only non-null Int values are written.
 */
package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState

class IntStateUpdateLambda(
    private val state: MutableState<Int?>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.value = value
    }
}
