/*
 * Adapts a non-null Compose MutableState<Int> into an (Int) -> Unit that stores each value.
 */
package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState

internal class IntSetStateLambda(
    private val state: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        state.value = value
    }
}
