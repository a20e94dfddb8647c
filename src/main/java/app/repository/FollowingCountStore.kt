package app.repository

import androidx.activity.p_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.follow.CardFollowButtonsController
import app.follow.FollowButtonsState
import app.membership.api.MembershipService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FollowingCountStore(
    val api: MembershipService,
    
) :  CardFollowButtonsController {

    /**
     * SupervisorJob keeps one failing child from cancelling the other work in this scope.
     */
    internal val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val followingCountState = mutableStateOf(true)

    /** A snapshot map: a header that counts it sees users added after it was composed (a card's, a profile's follow). */
    internal val statesByUserId = mutableStateMapOf<Int, FollowButtonsState>()
    
    init {
        load()
    }

    /** Loads the signed-in account's followed users anew: at start, and after a sign-in (the first load had no account). */
    fun load() {
        statesByUserId.clear()
        followingCountState.value = true
        // Loading starts as soon as the store is built. The flag stays true until that loader
        // changes it.
        scope.launch {
            FollowersLoader(this@FollowingCountStore).run()
        }
    }

    @Composable
    override fun getFollowingCountState(): State<Boolean> {
        p_2.j0("getFollowingCount")
        // remember keeps one derived read-only view per composition instead of rebuilding it on
        // every recomposition.
        val state = remember { derivedStateOf { followingCountState.value } }
        p_2.j0("getFollowingCount state:$state")
        return state
    }

    override fun getFollowingCountLoading(): MutableState<Boolean> {
        return followingCountState
    }

    /** Counts the users whose state says followed; read on every recomposition. */
    @Composable
    override fun followingCount(): State<Int> = derivedStateOf { statesByUserId.values.count { it.following.value } }

    /**
     * Unknown users default to not following. Later calls return that same stored object.
     */
    override fun stateFor(userId: Int): FollowButtonsState {
        if (!statesByUserId.containsKey(userId)) {
            val fallowButtonState = FollowButtonsState(false)
            statesByUserId[userId] = fallowButtonState
        }
        return statesByUserId[userId]!!
    }

    /**
     * If no entry exists yet, one is created with `isUpdating` false, so no update is in progress.
     */
    fun setFollowing(userId: Int, following: Boolean) {
        statesByUserId[userId]?.let { state ->
            state.following.value = following
        } ?: run {
            statesByUserId[userId] = FollowButtonsState(
                following = mutableStateOf(following),
                isUpdating = mutableStateOf(false),
            )
        }
    }

    /** The follow state of each user shown, by user id. */
    val states get() = statesByUserId

    /** Marks a follow change for a user shown as running or done. */
    fun setLoading(userId: Int, loading: Boolean) {
        statesByUserId[userId]?.isUpdating?.value = loading
    }
    
    

}
