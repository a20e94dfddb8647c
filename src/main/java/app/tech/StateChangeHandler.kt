package app.tech

import app.flow.restartActivity
import app.ui.state.ActiveState

/** The app-update screen's bottom-bar button: restarts the activity, as the screen's own retry does for that type. */
class StateChangeHandler(private val fragment: TechScreenFragment) : (ActiveState) -> Unit {
    override fun invoke(state: ActiveState) = fragment.requireHostActivity().restartActivity()
}
