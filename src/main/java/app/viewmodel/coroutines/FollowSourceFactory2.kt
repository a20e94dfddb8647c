/*
 * Builds a new FollowSource on each call in STANDARD mode, from the search and sort states, the
 * user id and the view model's follow repository, passing page through IntStateSetter4.
 */
package app.viewmodel.coroutines

import app.profile.FollowListMode
import app.profile.SubscriptionSort
import app.user.UserResponse
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.FollowSource
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.paging.PagingSource as w1_2

internal class FollowSourceFactory2(
    private val searchQuery: State<String>,
    private val viewModel: ProfileViewModel,
    private val userId: Int,
    private val followState: State<SubscriptionSort>,
    private val page: MutableState<Int?>,
) : () -> w1_2<Int, UserResponse> {

    override fun invoke(): w1_2<Int, UserResponse> {
        // ResetValueAction(page) is registered to run when this source is invalidated, and
        // followPagingSource is overwritten, so it holds the newest source built.
        return FollowSource(
            searchQuery,
            viewModel.followRepository,
            userId,
            FollowListMode.STANDARD,
            IntStateSetter4(page),
            ProfileEventHandler4(viewModel),
            followState,
        ).also { factory -> factory.registerInvalidatedCallback(ResetValueAction(page)); viewModel.followPagingSource = factory }
    }
}
