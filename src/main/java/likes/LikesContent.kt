/*
 * Builds the Compose screen that lists users who liked a media item. A Pager is created once per
 * composition and cached in the view model's scope. Its flow is wrapped in PaginationData, which
 * is stored on the fragment. The list is then rendered with handler objects that route follow
 * clicks, user clicks and bottom navigation clicks back through the fragment.
 */
package likes

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import ui.following.UserListContent
import app.viewmodel.coroutines.PaginationData
import app.viewmodel.coroutines.RalteNixFactory

@Composable
internal fun LikesContent(likesFragment: LikesFragment) {
    // remember keeps the Pager from being rebuilt on each recomposition. cachedIn ties the loaded
    // pages to the view model's lifetime rather than to this composition.
    val flow = remember {
        val viewModel = likesFragment.ralteNixViewModel
        // count2 defaults to 0 when null and goes to the factory. The page sizes in PagingConfig
        // stay fixed at 20 whatever this value is.
        val pageSize = likesFragment.mediaResponseItem.count2 ?: 0

        val config = PagingConfig(
            pageSize = 20,
            initialLoadSize = 20
        )

        Pager(
            config = config,
            pagingSourceFactory = RalteNixFactory(pageSize, viewModel)
        ).flow.cachedIn(viewModel.viewModelScope)
    }.collectAsLazyPagingItems()

    // PaginationData is built only while the fragment field is null. After that, every composition
    // reuses the stored instance, along with the items flow and list state it captured first.
    likesFragment.pagingItems =  likesFragment.pagingItems ?: run {
        val itemsCount = remember { mutableStateOf<Int?>(null) }
        val listState = rememberLazyListState()

        PaginationData(
            items = flow,
            itemsCount = itemsCount,
            listState = listState,
            pageSource = null
        )
    }

    val bottomNavigationVisible = likesFragment.bottomNavigationViewModel.isBottomNavigationVisible()
    // The follow controllers and states are read from the view model once and then kept across
    // recompositions.
    val followControllers = remember { likesFragment.profileViewModel.followButtonsController }
    val followStates = remember { likesFragment.profileViewModel.followState }

    // The non-null assertion holds because the assignment above always leaves the field set.
    UserListContent(
        pagingData = likesFragment.pagingItems!!,
        bottomNavigationVisible = bottomNavigationVisible,
        bottomNavigationClickHandler = BottomNavClickAction(likesFragment),
        followToggleHandler = FollowToggleHandler(likesFragment),
        userClickHandler = UserClickHandler(likesFragment),
        followControllers = followControllers,
        followStates = followStates
    )
}
