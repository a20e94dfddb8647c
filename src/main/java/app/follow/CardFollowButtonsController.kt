package app.follow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Follow-button states per user and the own following count, shared by every card and profile. */
interface CardFollowButtonsController {
    @Composable
    fun getFollowingCountState(): State<Boolean>

    fun getFollowingCountLoading(): MutableState<Boolean>

    fun stateFor(userId: Int): FollowButtonsState

    /** True while the followed users are still loading. */
    fun loadingState(): State<Boolean> = getFollowingCountLoading()

    /** How many users are followed now. */
    @Composable
    fun followingCount(): State<Int>
}
