/*
 * Writes a Number into an Int state via toInt(), so 3.9 stores 3; null or a non-Number throws.
 */
package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState

class IntStateSetter2(
    private val intState: MutableState<Int>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        intState.value = (value as Number).toInt()
    }
}
