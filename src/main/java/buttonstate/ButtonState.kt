package buttonstate

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.ui.state.ActiveState

/** Fixed button states, as the social accounts rows' relink button (app.profile.edit.ConnectionCardsKt) passes one. */
object ButtonState {
    val ACTIVE: State<ActiveState> = mutableStateOf(ActiveState.ACTIVE)
}
