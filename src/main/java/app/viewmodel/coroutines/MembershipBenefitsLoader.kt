/*
 * Loads the membership profile and, when the result is a success, appends its data to the view
 * model's purchaseEvent collection.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import app.result.NetworkResult
import app.result.isSuccess

class MembershipBenefitsLoader(
    private val viewModel: MembershipViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * invoke ignores the scope and delegates to run, so both entry points do the same work. A
     * failed load adds nothing.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val result = viewModel.membershipUseCase.loadProfile()
        if (result.isSuccess()) {
            viewModel.purchaseEvent.addAll((result as NetworkResult.Success<*>).data as Collection<Nothing>)
        }
    }
}
