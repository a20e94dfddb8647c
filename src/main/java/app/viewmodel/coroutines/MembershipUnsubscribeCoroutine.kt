/*
 * Suspend function object that asks the membership API to unsubscribe from one tier and plan, then
 * hands the response and the result LiveData to launchAndUpdateUI2In.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import app.viewmodel.util.launchAndUpdateUI2In
import app.result.NetworkResult

class MembershipUnsubscribeCoroutine(
    private val result: MutableLiveData<NetworkResult<*>>,
    private val viewModel: MembershipViewModel,
    private val tierId: Int,
    private val planId: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form the loaders call it in: a compiled suspend lambda's trailing continuation, always null. */
    constructor(result: MutableLiveData<NetworkResult<*>>, viewModel: MembershipViewModel, tierId: Int, planId: Int, continuation: kotlin.coroutines.Continuation<*>?) :
        this(result, viewModel, tierId, planId)

    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is caught here, so an exception from the API call propagates out of invoke and
        // launchAndUpdateUI2In is skipped.
        val response = viewModel.membershipUseCase.api.unsubscribeMembership(tierId, planId)
        launchAndUpdateUI2In(result, response)
    }
}
