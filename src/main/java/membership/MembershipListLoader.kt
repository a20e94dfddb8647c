/*
 * Reacts to a successful user result by asking the activity-scoped MembershipViewModel for that
 * user's memberships. The resulting list reaches onLoaded through MembershipsSuccessHandler.
 */
package membership

import androidx.fragment.app.createViewModelLazy
import app.banners.BannersResponse
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import extensions.observeResult
import app.result.NetworkResult
import app.responses.PublishPostFragment
import app.user.UserResponse

class MembershipListLoader(val host: PublishPostFragment, val onLoaded: (List<BannersResponse>) -> Unit) : (NetworkResult.Success<*>) -> Unit {

    override fun invoke(it: NetworkResult.Success<*>) {
        // The store comes from the activity, so an existing MembershipViewModel there is reused,
        // not rebuilt.
        val viewModel = host.createViewModelLazy(
            MembershipViewModel::class,
            MembershipStoreProvider(host),
            MembershipActivityStoreProvider(host),
            MembershipFactoryProvider(host)
        ).value

        // it.data must be a UserResponse; any other type makes the cast throw ClassCastException.
        host.observeResult(
            viewModel.loadMemberships((it.data as UserResponse).id),
            false,
            null,
            MembershipsSuccessHandler(onLoaded)
        )
    }
}
