/*
 * Pages user search results, using integer keys that start at 1. Every fetch reads the current
 * value of each SearchFilters state and of searchedText at call time, so filter changes apply from
 * the next fetch onward. Booleans are sent as 1 or 0, and a blank query is sent as null. Key 1
 * logs a search-results event with the leading ids, and later keys log a page change. Unlike the
 * other sources, every loaded page reports its item count.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import analytics.AnalyticsEvent
import app.repository.UserSearchApi
import app.ui.requestcards.takeFirst
import app.user.UserResponse
import search.SearchFilters
import androidx.compose.runtime.State
import paging.KeyedPageSource
import paging.Page

class SearchSource(val discoverUseCase: UserSearchApi,
                   val onCountLoaded: (Int) -> Unit,
                   val onEvent: (AnalyticsEvent) -> Unit,
                   val filters: SearchFilters,
                   val searchedText: State<String>) : KeyedPageSource<Int, UserResponse>() {

    /**
     * A null key stays null, and key 1 steps back to 0.
     */
    override fun getPrevKey(key: Int?): Int? = key?.plus(-1)

    override fun getNextKey(key: Int?): Int? = key?.plus(1)

    override fun getInitialKey(): Int? = 1

    override fun onPageLoaded(page: Page<UserResponse>, key: Int) {
        // The event records the current query text and the ids of takeFirst(10, page.items), under
        // the "Discover" source name.
        if (key == 1)  onEvent( AnalyticsEvent.ClickEvent.UserEvent.SearchResults(searchedText.value,"Discover",takeFirst(10, page.items).map { user->user.userInfo.id }))
        if (key > 1)
            onEvent( AnalyticsEvent.ClickEvent.UserEvent.PageChanged( "FilteredUsers",key - 1))
        // Runs for every key, so the count from the most recently loaded page is the last one
        // reported.
        onCountLoaded(page.itemCount)
    }

    /**
     * The page argument is sent as limit and the key as offset, so key 3 goes out as offset 3.
     */
    override suspend fun fetchPage(page: Int, key: Int)  =  with(filters) { discoverUseCase.searchUsers(
            categoryIds = categories.value.map { it.categoryId },
            countryIds = countries.value.map { it.id },
            responseRateMin = responseRateMin.value,
            responseRateMax = responseRateMax.value,
            verifiedOnly = if (onlyVerified.value) 1 else 0,
            requestTypeZero = if (requestTypeZero.value) 1 else 0,
            requestTypeOne = if (requestTypeOne.value) 1 else 0,
            requestTypeTwo = if (requestTypeTwo.value) 1 else 0,
            requestTypeThree = if (requestTypeThree.value) 1 else 0,
            contactCostMin = garmeBexMin.value,
            contactCostMax = garmeBexMax.value,
            followedOnly = if (followingOnly.value) 1 else 0,
            searchQuery = searchedText.value.takeIf { it.isNotBlank() },
            limit = page,
            offset = key,
            activeToday = activeOnly.value,
            sortMode = sortMode.value,
            sectionId = categoryId.value
        ) }

}
