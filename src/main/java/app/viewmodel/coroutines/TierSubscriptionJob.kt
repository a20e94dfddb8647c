package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Subscribes the user to a membership's tier (paid from the balance, on the server) and posts the answer to [result]. */
class TierSubscriptionJob(
    private val result: MutableLiveData<NetworkResult<Unit>>,
    private val viewModel: MembershipViewModel,
    private val membershipId: Int,
    private val tierId: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form the screens call it in: a compiled suspend lambda's trailing continuation, always null. */
    constructor(result: MutableLiveData<NetworkResult<Unit>>, viewModel: MembershipViewModel, membershipId: Int, tierId: Int, continuation: Continuation<*>?) :
        this(result, viewModel, membershipId, tierId)

    override suspend fun invoke(scope: CoroutineScope) {
        ViewModelLauncher.postResult(result, viewModel.membershipUseCase.api.subscribe(membershipId, tierId))
    }
}
