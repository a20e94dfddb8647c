package profilepaging

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.profile.SubscriptionSort
import app.user.UserResponse
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.FollowSource
import subscription.SubscriptionRequestType

/** Builds a fresh followers source of user [userId] for the Pager; the view model keeps the newest, the count follows the pages. */
class FollowersSourceFactory(
    private val search: State<String>, private val viewModel: ProfileViewModel, private val userId: Int,
    private val sort: State<SubscriptionSort>, private val count: MutableState<Int?>,
) : () -> FollowSource {
    override fun invoke() = FollowSource(search, viewModel.wallApi, userId, SubscriptionRequestType.FOLLOWERS, { count.value = it }, {}, sort)
        .also { viewModel.followersPagingSource = it }
}

/** As [FollowersSourceFactory], for the accounts user [userId] follows. */
class FollowingSourceFactory(
    private val search: State<String>, private val viewModel: ProfileViewModel, private val userId: Int,
    private val sort: State<SubscriptionSort>, private val count: MutableState<Int?>,
) : () -> FollowSource {
    override fun invoke() = FollowSource(search, viewModel.wallApi, userId, SubscriptionRequestType.FOLLOWING, { count.value = it }, {}, sort)
        .also { viewModel.followingPagingSource = it }
}
