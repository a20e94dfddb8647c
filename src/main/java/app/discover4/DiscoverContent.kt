/*
 * Builds the rows of the discover screen's lazy list from state holders and callbacks, and adds
 * nothing at all unless the loading result is a success. On success it emits rows in a fixed
 * order: a header item, a search results item, an optional action button, an optional popular
 * categories title, an optional tip, one section per non-empty primary category, an optional
 * more-sets item, a special title, the paged user cards and a trailing horizontal loading row.
 * Each row is a small callable class invoked with the item scope, and the constructor callbacks
 * are handed straight to those rows. State values are read each time invoke runs, so every rebuild
 * of the list uses their current values.
 */
package app.discover4

import androidx.activity.p_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.itemsIndexed
import discover.DiscoverListResponseItem
import app.banner3.BannerEntry
import app.result.NetworkResult
import app.result.asSuccess
import app.result.isSuccess
import app.ui.loading.showHorizontalLoad
import app.user.UserResponse
import app.viewmodel.coroutines.PaginationData
import app.category.Category
import discover.DiscoverUIData

/**
 * Implementing Function1<LazyListScope, Unit> gives the same type as LazyListScope.() -> Unit, so
 * an instance can be passed directly as lazy list content.
 */
class DiscoverContent(
    private val loadingState: State<NetworkResult<DiscoverUIData>>,
    private val checkLoading: () -> Unit,
    private val isLoading: State<Boolean>,
    private val screenWidth: State<Boolean>,
    private val dateFilter: PaginationData<UserResponse>,
    private val ids: State<NetworkResult<UserResponse>>,
    private val nickId: () -> Unit,
    private val tabTitles: State<NetworkResult<List<BannerEntry>>>,
    private val matchPattern: (BannerEntry) -> Unit,
    private val maskEndOfString: MutableState<Boolean>,
    private val hasMatch: () -> Unit,
    private val extractedText: () -> Unit,
    private val retryLink: () -> Unit,
    private val onRetry: () -> Unit,
    private val retryOnConnectionFailure: (Category) -> Unit,
    private val resumeContent: () -> Unit,
    private val onResume: (DiscoverListResponseItem) -> Unit,
    private val username: (String, UserResponse, Int?) -> Unit
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(content: LazyListScope) {
        // While loading or after a failure the list receives no items at all, not even the header.
        if (loadingState.value.isSuccess()) {
            val discoveryResponse = loadingState.value.asSuccess().data
            // Runs on every build of the list content that sees a success, before any item is
            // added.
            checkLoading.invoke()
            content.item {
                ItemSectionContent(ids, nickId)(this)
            }
            content.item {
                SearchResultsItem(tabTitles, matchPattern, maskEndOfString, hasMatch, extractedText)(this)
            }
            // The button row appears only while isLoading is true, and its click goes to
            // retryLink.
            if (isLoading.value) {
                content.item {
                    ActionButtonItem(onClick = retryLink)(this)
                }
            }
            // With zero categories the title row is skipped entirely rather than drawn empty.
            if (discoveryResponse.categories.isNotEmpty()) {
                content.item {
                    PopularCategoriesTitle(
                        discoveryResponse,
                        onRetry,
                        retryOnConnectionFailure,
                    )(this)
                }
            }
            // The tip row depends only on this flag and its click goes to resumeContent.
            if (screenWidth.value) {
                content.item {
                    ContentTipItem(onClick = resumeContent)(this)
                }
            }
            p_2.j0("discoverResponse:$discoveryResponse")
            // Entries are walked in the map's iteration order; a category whose user list is empty
            // gets no row, so three entries with one empty list give two sections.
            discoveryResponse.primaryCategoriesAndTheirUsers.entries.forEachIndexed { unusedIndex, item ->
                if (item.value.isNotEmpty()) {
                    content.item {
                        CategorySectionContent(
                            entry = item,
                            onBrandClick = onResume,
                            onItemSelected = username
                        )(this)
                    }
                }
            }
            // The more-sets row is added only when there is at least one non-primary category, and
            // it shares the onResume callback with the category sections.
            if (discoveryResponse.notPrimaryCategories.isNotEmpty()) {
                content.item {
                    MoreSetsItem(
                        discoveryResponse,
                        onResume
                    )(this)
                }
            }
            // Passes a stored content lambda instead of building a new one on each pass.
            content.item(content = DiscoverSingletons.specialTitleLambda)

            // With key set to null, rows are identified by position; each slot may hold a null
            // item, which ItemsIndexedLambda skips.
            content.itemsIndexed(
                items = dateFilter.items,
                key = null,
                itemContent = { index: Int, item: UserResponse? ->
                    ItemsIndexedLambda(username)(this, index, item)
                }
            )

            // Added after the user rows and given the same paged items.
            content.showHorizontalLoad(
                items = dateFilter.items,
            )
        }
    }
}
