/*
 * Function object that sets the wrapped nullable Int state to null.
 */
package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState as m1

internal class ResetValueAction(
    private val state: m1<Int?>,
) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
