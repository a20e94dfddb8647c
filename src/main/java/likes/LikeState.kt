package likes

import androidx.compose.runtime.MutableState

/** One card's likers as shown on it: whether they are loading, and their avatar urls. */
class LikeState(
    val isLoading: MutableState<Boolean>,
    val avatars: MutableState<List<String>>,
)
