/*
 * Coroutine job that subscribes to or unsubscribes from one user. It keeps the view model's
 * per-user subscription cache and loading flag in step with the request.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.k
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.result.NetworkResult
import app.subscribe.SubscribeUserRequest
import app.follow.FollowButtonsState as SubscriptionState
import kotlinx.coroutines.CoroutineScope

class SubscribeUserJob(
    private val viewModel: ProfileViewModel,
    private val userId: Int,
    private val enabled: Boolean,
    private val liveData: MutableLiveData<NetworkResult<Any?>>,
    private val clearPending: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.apply {
            // Loading is set before the request and is cleared after either a Success or a Failure
            // result.
            subscriptionsManager.setLoading(userId, true)
            val requestResult = subscriptionRepository.api.subscribeUser(SubscribeUserRequest(userId, enabled))
            // The result reaches liveData before the cache is updated.
            liveData.k(requestResult)

            if (requestResult is NetworkResult.Success) {
                // When clearPending is set, the user paging source is invalidated; a null
                // userPagingSource is skipped.
                if (clearPending) userPagingSource?.invalidate()
                // Update the cached subscription state of this user
                subscriptionsManager.states.apply {
                    // An existing entry keeps its object and only its isSubscribed.value changes.
                    // A missing entry is added; for example, userId 7 with enabled true stores
                    // SubscriptionState(true) under 7.
                    if (containsKey(userId)) {
                        getValue(userId).isSubscribed.value = enabled
                    } else { this[userId] =
                        SubscriptionState(enabled)
                    }
                }
                subscriptionsManager.setLoading(userId, false)
            }

            if (requestResult is NetworkResult.Failure<*>) { subscriptionsManager.setLoading(userId, false) }
        }
    }
}
