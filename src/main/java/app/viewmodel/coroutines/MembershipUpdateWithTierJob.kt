/*
 * Sends a membership update and then a tier update for the same membership id, reports one
 * combined outcome to resultLiveData, and refreshes membership stats only when both calls succeed.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.k
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import viewmodelutil.launchInViewModel
import app.membership.api.MembershipApi
import app.result.NetworkResult
import app.result.asFailure
import app.result.isFailure
import app.result.isSuccess

internal class MembershipUpdateWithTierJob(
    private val viewModel: MembershipViewModel,
    private val tierId: Int,
    private val tierName: String,
    private val tierDescription: String,
    private val maxMembers: Int?,
    private val page: Int,
    private val pageSize: Int?,
    private val tags: List<String>,
    private val ids: List<Int>,
    private val resultLiveData: MutableLiveData<NetworkResult<*>>,
) {
    suspend fun run() {
        val updateResult = viewModel.membershipUseCase.api.updateMembership(
            membershipId = tierId,
            updateMembershipBody = MembershipApi.UpdateMembershipBody(
                id = tierId,
                title = tierName,
                description = tierDescription,
                mediaId = maxMembers,
            ),
        )

        // The tier request is sent even when the membership update failed; page goes out as the
        // tier id and pageSize as the price.
        val updateTierResult = viewModel.membershipUseCase.api.updateTier(
            membershipId = tierId,
            tierId = page,
            updateMembershipTierBody = MembershipApi.UpdateMembershipTierBody(
                price = pageSize,
                benefits = tags,
                benefitsToDelete = ids,
            ),
        )

        // With both calls successful, the membership result is the one handed to k before
        // GetMyMembershipsStatsCoroutine is launched; when neither this check nor the failure
        // check holds, nothing is handed to k.
        if (updateResult.isSuccess && updateTierResult.isSuccess) {
            resultLiveData.k(updateResult)
            launchInViewModel(viewModel, GetMyMembershipsStatsCoroutine(viewModel))
        } else if (updateResult is NetworkResult.Failure<*> || updateTierResult.isFailure) {
            // If both calls failed, the membership failure is the one reported and the tier
            // failure is dropped.
            if (updateResult is NetworkResult.Failure<*>) {
                resultLiveData.k(updateResult)
            } else {
                resultLiveData.k(updateTierResult.asFailure())
            }
        }
    }
}
