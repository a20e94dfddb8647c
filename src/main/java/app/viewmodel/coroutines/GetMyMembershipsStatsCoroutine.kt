/*
 * Fetches the membership stats and writes them straight into the view model's membership state,
 * with no handleResult step and no NetworkResult LiveData.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.MembershipViewModel

suspend fun getMyMembershipsStatsCoroutine(viewModel: MembershipViewModel) {
    viewModel._membershipState.value = viewModel.membershipUseCase.getMyMembershipsStats()
}

/** [getMyMembershipsStatsCoroutine] as a job the profile screen starts. */
class GetMyMembershipsStatsCoroutine(private val viewModel: MembershipViewModel) : suspend () -> Unit {
    override suspend fun invoke() = getMyMembershipsStatsCoroutine(viewModel)
}
