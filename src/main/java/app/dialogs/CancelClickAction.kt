package app.dialogs

import app.ui.state.ActiveState

/** A button click that runs the dialog's cancel callback, whatever the button's state. */
class CancelClickAction(private val onCancelClick: () -> Unit) : (ActiveState) -> Unit {
    override fun invoke(state: ActiveState) {
        onCancelClick()
    }
}
