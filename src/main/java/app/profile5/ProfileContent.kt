/*
 * Composes a paged list of banned users for ProfileFragment and hands it to UserList with a
 * callback that changes a user's ban state. The source factory, pager and cached flow are
 * remembered per view model, so recompositions reuse one paging stream. cachedIn keeps the loaded
 * pages in viewModelScope. Each ban change starts ChangeUserBanStateJob in that scope, and the job
 * posts into a new LiveData that the fragment observes.
 */
package app.profile5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.feed2.observeLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.user.UserResponse
import app.viewmodel.coroutines.BannedUsersSourceFactory
import app.viewmodel.coroutines.ChangeUserBanStateJob
import kotlinx.coroutines.launch

class ProfileContent(private val screen: ProfileFragment) {

    @Composable
    operator fun invoke() {
        val viewModel = screen.viewModel

        // Pages hold 10 items, and the first load also fetches 10.
        val config = PagingConfig(pageSize = 10, initialLoadSize = 10)

        // All three remembered values are keyed on viewModel, so a different view model rebuilds
        // the factory, pager and flow together.
        val pagingSourceFactory = remember(viewModel) { BannedUsersSourceFactory(viewModel) }
        val pager = remember(viewModel) { Pager(config, null, pagingSourceFactory) }
        val flow = remember(viewModel) { pager.flow.cachedIn(viewModel.viewModelScope) }
        val painter = flow.collectAsLazyPagingItems()

        // This is passed to UserList but does nothing with the user it receives.
        val userProfileResultLiveData: (UserResponse) -> Unit = {
        }
        // Changes a user's ban state and calls doOnSuccess once the result is observed
        val onSucess: (Int, Boolean, (() -> Unit)?) -> Unit = { id, state, doOnSuccess ->
            val result = MutableLiveData<NetworkResult<*>>()
            viewModel.viewModelScope.launch {
                // The job is invoked with the launched coroutine's scope as its argument.
                ChangeUserBanStateJob(result, viewModel, id, state)(this)
            }
            @Suppress("UNCHECKED_CAST")
            screen.observeLiveData(result as LiveData<NetworkResult<Any?>>, false, null){
                // doOnSuccess is optional, and when it is null the observed result triggers
                // nothing here.
                doOnSuccess?.invoke()
            }
        }
        UserList(
            painter,
            userProfileResultLiveData,
            onSucess,
            viewModel.usersListState,
        )

    }
}
