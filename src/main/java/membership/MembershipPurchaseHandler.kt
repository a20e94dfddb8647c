/*
 * Handles a successful profile result by launching LoadMyMembershipsJob on the activity-scoped
 * MembershipViewModel for the user's id. Nothing here observes that job's outcome.
 */
package membership

import androidx.fragment.app.createViewModelLazy
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import app.viewmodel.coroutines.LoadMyMembershipsJob
import launcher.launchRequest
import app.result.NetworkResult
import profile.ProfileMembershipsFragment
import app.user.UserResponse

class MembershipPurchaseHandler(val host: ProfileMembershipsFragment) : (NetworkResult.Success<*>) -> Unit {

    override fun invoke(it: NetworkResult.Success<*>) {
        val viewModel = host.createViewModelLazy(
            MembershipViewModel::class,
            DetailStoreProvider(host),
            DetailActivityStoreProvider(host),
            DetailFactoryProvider(host)
        ).value
        // it.data must be a UserResponse; any other type makes the cast throw ClassCastException.
        val userId = (it.data as UserResponse).id
        viewModel.launchRequest(LoadMyMembershipsJob(viewModel, userId, null))
    }
}
