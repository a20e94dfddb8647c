package app.follow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether one user is followed, and whether a follow change for them is under way. */
class FollowButtonsState(
    val following: MutableState<Boolean>,
    val isUpdating: MutableState<Boolean>,
) {
    val isSubscribed get() = following
    val isFollowed get() = following

    constructor(following: Boolean) : this(mutableStateOf(following), mutableStateOf(false))
}
