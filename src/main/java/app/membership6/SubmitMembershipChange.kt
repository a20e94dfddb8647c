/*
 * Submits a subscription change for the fragment's tier. A new LiveData gets the result of
 * TierSubscriptionJob, which runs on the activity-scoped view model. On success the fragment
 * navigates back.
 */
package app.membership6

import app.feed2.observeLiveData
import app.result.NetworkResult
import app.viewmodel.createLiveData
import app.viewmodel.launchViewModelCoroutine
import app.viewmodel.coroutines.TierSubscriptionJob

class SubmitMembershipChange(
    private val fragment: MembershipFragment
): () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val tierId = fragment.tier.id
        val creatorUsername = fragment.tier.plan.creatorId
        // Each call creates its own LiveData, so every submission has a separate observer.
        val updateSubscription = createLiveData<NetworkResult<Unit>>()
        launchViewModelCoroutine(
            viewModel,
            TierSubscriptionJob(updateSubscription, viewModel, tierId, creatorUsername, null)
        )
        // The handler is typed to NetworkResult.Success, so only a successful result closes the
        // screen.
        fragment.observeLiveData(updateSubscription) { _: NetworkResult.Success<Unit> ->
            fragment.onBackPressed()
        }
    }
}
