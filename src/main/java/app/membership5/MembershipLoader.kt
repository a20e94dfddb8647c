/*
 * Starts a tier subscription job for the fragment's tier and plan. Once the job's result live data
 * emits, it makes sure the profile owner is followed before showing the get-started sheet.
 */
package app.membership5

import app.feed2.observeLiveData
import app.viewmodel.coroutines.TierSubscriptionJob
import app.viewmodel.ViewModelLauncher

class MembershipLoader(private val fragment: MembershipFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.membershipViewModel
        val tierId = fragment.tier.id
        val planId = fragment.tier.plan.id
        val subscribeLiveData = ViewModelLauncher.createLiveData<app.result.NetworkResult<Unit>>()
        val subscriptionJob = TierSubscriptionJob(subscribeLiveData, viewModel, tierId, planId, null)
        ViewModelLauncher.launch(viewModel, subscriptionJob)

        // The emitted result is not inspected; if the user is not followed yet, the sheet appears
        // only after the follow call's live data emits.
        fragment.observeLiveData(subscribeLiveData) {
            fragment.run {
                val isForeign = profileViewModel.followStates.stateFor(userTag.count).isFollowed.value
                if (isForeign) {
                    MembershipFragment.requestSubscription(this)
                } else if (!isForeign) {
                    observeLiveData(profileViewModel.follow(userTag.count, true, true)) {
                        MembershipFragment.requestSubscription(this)
                    }
                }
            }
        }
    }
}
