/*
 * Loads the discover screen's data, either from the local cache or from the network, and posts it
 * to the view model's discoverState. The outer invoke hands the inner run() to runAsyncOperation
 * along with the view model. The cache path orders the stored groups and promotes some of them to
 * primary. It then rebuilds the users of each primary group as UserResponse objects. The network
 * path fetches the section list, searches users for each primary section and writes the result
 * back to the cache. Both paths fill the same three values (primary sections with their users,
 * non-primary sections, categories) and publish them together at the end.
 */
package app.viewmodel.coroutines

import androidx.activity.p_2
import kotlinx.coroutines.CoroutineScope
import attachment.AttachmentResponse
import attachment.Urls
import app.category.Category
import com.quasavik.androidapp.api.model.discover.filters.FilteredListResponse
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import app.communication.CommunicationResponse
import app.communication.CommunicationType
import discover.DiscoverListResponse
import discover.DiscoverListResponseItem
import discover.DiscoverUIData
import app.data.entity.TitleAndItems
import viewmodelutil.runAsyncOperation
import app.model.response.PriceResponse
import app.result.NetworkResult
import app.result.isFailure
import app.result.isSuccess
import app.user.UserResponse
import app.model.UserInfo
import app.userstatus.UserStats

class DiscoverLoadDataCoroutine(private val viewModel: DiscoverViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runAsyncOperation(viewModel) { DiscoverLoadDataInnerCoroutine(viewModel).run() }
    }

    class DiscoverLoadDataInnerCoroutine(private val model: DiscoverViewModel) {

        /**
         * All three comparators order groups ascending by title.orderInList.
         */
        class DiscoverSortComparatorFirst : Comparator<TitleAndItems> {
            override fun compare(itemOne: TitleAndItems, itemTwo: TitleAndItems): Int {
                return compareValues(itemOne.title.orderInList, itemTwo.title.orderInList)
            }
        }
        class DiscoverSortComparatorSecond : Comparator<TitleAndItems> {
            override fun compare(itemOne: TitleAndItems, itemTwo: TitleAndItems): Int {
                return compareValues(itemOne.title.orderInList, itemTwo.title.orderInList)
            }
        }
        class DiscoverSortComparatorThird : Comparator<TitleAndItems> {
            override fun compare(itemOne: TitleAndItems, itemTwo: TitleAndItems): Int {
                return compareValues(itemOne.title.orderInList, itemTwo.title.orderInList)
            }
        }

        suspend fun run() {
            // Declared without a value because each branch below assigns it exactly once before
            // the final publish.
            val categories : List<Category>
            // mutableMapOf keeps insertion order, so the sections appear in the order the loops
            // below visit them.
            val discoverData = mutableMapOf<DiscoverListResponseItem, List<UserResponse>>()
            val nonPrimaryList = mutableListOf<DiscoverListResponseItem>()
            if (model.cacheUseCase.isUseCache()) {
                val dbList = model.cacheUseCase.discoverDao.getGroups()
                val finalList = mutableListOf<TitleAndItems>()
                // With more than four cached groups, sorted primary groups come first and sorted
                // non-primary ones follow. With four or fewer, every group is marked primary.
                if (dbList.size > 4) {
                    finalList += dbList.filter { it.title.isPrimary }
                        .sortedWith(DiscoverSortComparatorFirst())

                    val secondList = dbList.filter { !it.title.isPrimary }
                        .sortedWith(DiscoverSortComparatorSecond())
                    for (item in secondList) {
                        // non-primary sections are shown as primary until four primary ones are in the list
                        val filteredPrimaryInLoop = finalList.filter { it.title.isPrimary }
                        // Example: with 2 primary and 5 non-primary groups, the first two
                        // non-primary groups are promoted, giving 4 primaries, and the other three
                        // are added unchanged. If 4 or more primaries already exist, none are
                        // promoted.
                        if (filteredPrimaryInLoop.size < 4) {
                            finalList.add(item.copy(title = item.title.copy(isPrimary = true)))
                        } else {
                            finalList.add(item)
                        }
                    }
                } else {
                    finalList += dbList.map { it.copy(title = it.title.copy(isPrimary = true)) }
                        .sortedWith(DiscoverSortComparatorThird())
                }
                for (item in finalList) {
                    if (item.title.isPrimary) {
                        // Only primary groups get user lists. Fields the entity lacks are filled
                        // with fixed values: category id 0, zero stats, rating 0.0, and one
                        // attachment that repeats imageUrl in three Urls slots.
                        val listUser = item.items.map { user ->
                            val info = user.userInfoEntity
                            val categoryName = info.categoryName
                            val imageUrl = info.imageUrl
                            UserResponse(
                                UserInfo(info.id, info.name ?: "", info.lastName ?: "", info.nickname ?: "", info.description ?: ""),
                                if (categoryName != null) listOf(Category(0, categoryName)) else emptyList(),
                                listOf(
                                    CommunicationResponse(
                                        CommunicationType.Image.value,
                                        PriceResponse(user.priceFromInt?.toFloat(), "USD"),
                                        true
                                    )
                                ),
                                UserStats("", 0, 0, 0),
                                info.isFollowing,
                                0.0,
                                listOf(AttachmentResponse(1, null, null, Urls(imageUrl, imageUrl, imageUrl, null)))
                            )
                        }
                        discoverData[p_2.G0(item.title)] = listUser
                    } else {
                        nonPrimaryList.add(p_2.G0(item.title))
                    }
                }
                // Cached categories are rebuilt from their stored id and name.
                categories = model.cacheUseCase.discoverDao.getItems()
                    .map { Category(it.id, it.name) }
            } else {
                val itemsResponse = model.userSearchApi.api.fetchItemsToSearch()
                p_2.j0("loadDiscoverData itemsToSearch:$itemsResponse")
                // On failure, an empty DiscoverUIData is posted as a success and the cache is left
                // untouched.
                if (itemsResponse.isFailure()) {
                    model.discoverState.value = NetworkResult.Success.ValueSuccess(DiscoverUIData())
                    return
                }
                // A result that is neither a failure nor a success returns without changing
                // discoverState.
                if (itemsResponse !is NetworkResult.Success) {
                    return
                }
                // The success payload is read from the field named error and cast. A payload of
                // another type throws ClassCastException.
                val itemsToSearch = itemsResponse.error as DiscoverListResponse
                p_2.j0("loadDiscoverData itemsToSearch:items:$itemsToSearch")

                val prioritized = itemsToSearch.prioritizeItems()
                // The loop keeps the order returned by prioritizeItems, and the map and list
                // inherit that order.
                for (item in prioritized) {
                    if (item.isPrimary()) {
                        // One search per primary section, run one after another with limit 10 and
                        // offset 1.
                        val users = model.userSearchApi.searchUsers(
                            limit = 10,
                            offset = 1,
                            sectionId = item.id
                        )
                        // A section whose search fails is dropped completely. It goes neither into
                        // discoverData nor into nonPrimaryList.
                        if (users.isSuccess()) {
                            discoverData[item] =
                                ((users as NetworkResult.Success).error as FilteredListResponse).items
                        }
                    } else {
                        nonPrimaryList.add(item)
                    }
                }
                // Missing categories are treated as an empty list for both the cache and the UI.
                val categoryList = itemsToSearch.getCategories() ?: emptyList()
                // The cache is refreshed before publishing, so a later cache-path run shows this
                // same data.
                model.cacheUseCase.updateCache(discoverData, nonPrimaryList, categoryList)
                categories = categoryList
            }

            model.discoverState.value = NetworkResult.Success.ValueSuccess(
                DiscoverUIData(categories, discoverData, nonPrimaryList)
            )
        }
    }
}
