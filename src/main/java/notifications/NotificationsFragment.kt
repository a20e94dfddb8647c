/*
 * Shows the notification history under a back-button toolbar, with the bottom bar hidden. The
 * content composes a Pager whose source factory gets the activity-scoped ProfileViewModel and a
 * count state. HistoryList draws the paged items together with that count.
 */
package notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.fragment.ScreenConfig
import app.toolbar.showSimpleToolbar
import app.viewmodel.coroutines.NotificationsSourceFactory
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import history.HistoryList
import profileedit.BaseToolbarFragment

/** The notification history, the settings menu's Notifications row: pages the user's notifications into HistoryList. */
class NotificationsFragment : BaseToolbarFragment<BaseFragmentToolbarContentBinding>() {
    /**
     * Scoped to the activity, so it outlives this fragment's views and its viewModelScope can hold
     * the cached pages.
     */
    val viewModel by activityViewModels<ProfileViewModel>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding =
        BaseFragmentToolbarContentBinding::inflate

    override fun getUiConfig() = ScreenConfig(showBottomNavigationBar = false)

    override fun bindViews() {
        binding.toolbar.setContent {
            showSimpleToolbar(onBackClick = ::handleBackPress, title = stringResource(R.string.settings_notifications))
        }
        binding.content.setContent {
            // The total count the source reports; negative until the first page arrives.
            val count = remember { mutableStateOf(-1) as SnapshotMutableState<Int> }
            // remember keeps one Pager flow across recompositions; without it, each recomposition
            // would start a new pager that reloads from the first page.
            val items = remember {
                // A null initial key starts at the source's first page. Setting initialLoadSize to
                // 20 makes the first load one page of 20, not the default three pages (60).
                // cachedIn keeps loaded pages for as long as the view model's scope lives.
                Pager(PagingConfig(pageSize = 20, initialLoadSize = 20), null, NotificationsSourceFactory(viewModel, count))
                    .flow.cachedIn(viewModel.viewModelScope)
            }.collectAsLazyPagingItems()
            // Receives the same count state that the source factory writes into.
            HistoryList.HistoryLazyList(items, count)
        }
    }
}
