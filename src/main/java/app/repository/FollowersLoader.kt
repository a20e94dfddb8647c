package app.repository

import app.follow.FollowButtonsState
import app.result.NetworkResult
import app.result.isSuccess
import app.user.UserResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import kotlinx.coroutines.launch

class FollowersLoader(private val owner: FollowingCountStore) {
    /** Loads the followed users into the store. */
    suspend fun run() = loadAllUserFollowers()

    suspend fun loadAllUserFollowers() {
        val userResponse = owner.api.getUser(null, null)
        // If the user request fails, nothing is loaded and followingCountState is set to false.
        if (!userResponse.isSuccess()) {
            owner.followingCountState.value = false
            return
        }
        val userId = ((userResponse as NetworkResult.Success<*>).data as UserResponse).count
        var page = 1
        var hasNext = true
        // pages of 30; a shorter page is the last one
        while (hasNext) {
            val followResponse = owner.api.getFollowing(userId, 30, page, null, null)
            if (followResponse.isSuccess()) {
                val followers = (followResponse as NetworkResult.Success<*>).data as PaginationItemsResponse<*>
                for (item in followers.items.orEmpty()) {
                    val followerId = (item as UserResponse).count
                    // Map updates are launched on owner.scope, so they may finish after this
                    // function returns.
                    owner.scope.launch {
                        if (owner.statesByUserId.containsKey(followerId)) {
                            owner.statesByUserId[followerId]!!.following.value = true
                        } else {
                            owner.statesByUserId[followerId] = FollowButtonsState(true)
                        }
                    }
                }
                if (followers.items.orEmpty().size >= 30) {
                    page++
                } else {
                    hasNext = false
                }
            } else {
                hasNext = false
            }
        }
        // Reached after the last page or after a failed page.
        owner.followingCountState.value = false
    }
}
