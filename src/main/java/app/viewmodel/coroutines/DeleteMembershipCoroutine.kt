/*
 * Asks the membership API to delete the membership given by schema and billing cycle, then hands
 * the result to postResult for the given LiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.viewmodel.util.postResult
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel

suspend fun DeleteMembershipCoroutine(
    mutableLiveData: MutableLiveData<NetworkResult<Any?>>,
    membershipViewModel: MembershipViewModel,
    schema: Int,
    billingCycle: Int
) {
    postResult(
        mutableLiveData,
        membershipViewModel.membershipUseCase.api.deleteMembership(
            schema,
            billingCycle
        )
    )
}
