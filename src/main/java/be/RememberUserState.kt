package be

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.follow.CardFollowButtonsController
import app.follow.rememberHost
import app.ui.profile2.FollowStateMapper
import app.ui.usercard.FollowState

/** The follow button's state for [userId] ([rememberHost]) as the follow list's rows show it. */
@Composable
fun rememberUserState(controller: CardFollowButtonsController, userId: Int): State<FollowState> {
    val state = rememberHost(controller, userId)
    return remember(state) { derivedStateOf(FollowStateMapper(state)) }
}
