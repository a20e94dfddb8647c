/*
 * Lets a Compose MutableState<Int> be passed as an (Int) -> Unit that overwrites its value.
 */
package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState

class IntStateSetter3(val stateHolder: MutableState<Int>) : (Int) -> Unit {

    override fun invoke(value: Int) {
        stateHolder.value = value
    }
}
