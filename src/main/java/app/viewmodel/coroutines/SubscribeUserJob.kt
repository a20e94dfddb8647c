package app.viewmodel.coroutines

import androidx.lifecycle.z_2
import androidx.lifecycle.k
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.result.NetworkResult
import app.subscribe.SubscribeUserRequest
import subscriptions.SubscriptionState

class SubscribeUserJob(
    private val viewModel: ProfileViewModel,
    private val userId: Int,
    private val enabled: Boolean,
    private val liveData: z_2<NetworkResult<*>>,
    private val clearPending: Boolean
) {
    /**
     * The loading flag is set before the request and cleared again when the result is either
     * Success or Error.
     */
    suspend fun invoke() {
        viewModel.apply {
            subscriptionsManager.setLoading(userId, true)
            val requestResult = subscriptionRepository.api.subscribeUser(SubscribeUserRequest(userId, enabled))
            liveData.k(requestResult)

            if (requestResult is NetworkResult.Success) {
                // The pending source is cleared only after success with clearPending set, and
                // skipped when no source exists.
                if (clearPending) subscriptionsSource?.c()
                // Update the cached subscription state of this user
                subscriptionsManager.states.apply {
                    // An existing entry keeps its state object and only its value changes; unknown
                    // users get a new entry.
                    if (containsKey(userId)) {
                        getValue(userId).isSubscribed.value = enabled
                    } else { this[userId] =
                        SubscriptionState(enabled)
                    }
                }
                subscriptionsManager.setLoading(userId, false)
            }

            if (requestResult is NetworkResult.Error) { subscriptionsManager.setLoading(userId, false) }
        }
    }
}
