package app.dialogs

import androidx.compose.runtime.State
import app.ui.state.ActiveState

/** A button click that hands the "don't ask again" value, read at the moment of the click, to the confirm callback. */
class CheckedStateChangeAction(
    private val checked: State<Boolean>,
    private val onConfirm: (Boolean) -> Unit,
) : (ActiveState) -> Unit {
    override fun invoke(state: ActiveState) {
        onConfirm(checked.value)
    }
}
