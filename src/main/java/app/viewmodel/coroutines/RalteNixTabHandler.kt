/*
 * Stores each clicked tab index. It switches the view model from Following to ForYou only when
 * index 0 is clicked while the filter's selected tab and the view model's tab are both Following
 * and followingSelectedFilter equals the nullSourceA sentinel.
 */
package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState
import app.feed.FeedTab
import app.model2.NullableIntSource
import app.feed.pagination.FeedPaginationContainerParams
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel

class RalteNixTabHandler(
    val tabIndexState: MutableState<Int>,
    val viewModel: RalteNixViewModel,
    val filter: FeedPaginationContainerParams
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        tabIndexState.value = index
        if (filter.selectedTab == FeedTab.Following && index == 0) {
            if (viewModel.tabState.value == FeedTab.Following) {
                if (filter.followingSelectedFilter == NullableIntSource.Sentinels.nullSourceA) {
                    viewModel.tabState.value = FeedTab.ForYou
                }
            }
        }
    }
}
