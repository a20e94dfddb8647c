/*
 * Converts the follow button state held in a Compose State into the matching FollowState, one case
 * per value. Reading the State inside invoke lets derivedStateOf track it.
 */
package app.ui.profile2

import androidx.compose.runtime.State
import app.ui.usercard.FollowState
import app.ui.usercard.FollowButtonState

internal class FollowStateMapper(
        private val followState: State<FollowButtonState>,
    ) : () -> FollowState {
        override fun invoke(): FollowState =
            when (followState.value) {
                FollowButtonState.FOLLOWING -> FollowState.FOLLOWING
                FollowButtonState.LOADING -> FollowState.LOADING
                FollowButtonState.FOLLOW -> FollowState.FOLLOW
            }
    }
