package app.viewmodel.coroutines

import app.result.map
import app.viewmodel.util.postResult
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel

/** Loads the memberships user [userId] offers into the view model's membersState (as loadMembers loads them). */
class LoadMyMembershipsJob(private val viewModel: MembershipViewModel, private val userId: Int) : suspend () -> Unit {
    /** The form the own memberships screen (membership.MembershipPurchaseHandler) calls it in: a compiled suspend lambda's trailing continuation, always null. */
    constructor(viewModel: MembershipViewModel, userId: Int, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, userId)

    override suspend fun invoke() {
        viewModel.membersOwnerId = userId
        postResult(viewModel.membersState, viewModel.membershipUseCase.getUserMembership(userId))
    }
}

/** The members of the signed-in creator's memberships (memberships/members) into [liveData], as the Members tab shows them. */
class LoadMyMembershipsUsersJob(
    private val liveData: androidx.lifecycle.MutableLiveData<app.result.NetworkResult<List<app.membership.MembershipUser>>>,
    private val viewModel: MembershipViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() = postResult(liveData, viewModel.membershipUseCase.loadSettings() map { it.orEmpty() })
}
