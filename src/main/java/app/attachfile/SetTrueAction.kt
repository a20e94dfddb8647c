/*
 * A function object that sets the given boolean state to true every time it is invoked.
 */
package app.attachfile

import androidx.compose.runtime.MutableState

internal class SetTrueAction(private val isVisibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isVisibleState.value = true
    }
}
