package app.leaderboard

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** A user's leaderboard likes (daily and all-time, as creator and as expert); null until loaded. */
class StatisticState(
    val isLoading: MutableState<Boolean>,
    val likesAsCreatorDaily: MutableState<Int?> = mutableStateOf(null),
    val likesAsCreatorAbsolute: MutableState<Int?> = mutableStateOf(null),
    val likesAsExpertDaily: MutableState<Int?> = mutableStateOf(null),
    val likesAsExpertAbsolute: MutableState<Int?> = mutableStateOf(null),
)
