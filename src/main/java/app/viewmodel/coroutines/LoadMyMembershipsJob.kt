package app.viewmodel.coroutines

import app.viewmodel.util.postResult
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel

/** Loads the memberships user [userId] offers into the view model's membersState (as loadMembers loads them). */
class LoadMyMembershipsJob(private val viewModel: MembershipViewModel, private val userId: Int) : suspend () -> Unit {
    override suspend fun invoke() = postResult(viewModel.membersState, viewModel.membershipUseCase.getUserMembership(userId))
}
