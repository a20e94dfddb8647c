/*
 * Paged source of chat messages keyed by page number from 1. It fetches through getChatMessages
 * with the fixed pageSize, the page key and the load size. Its own load turns the network result
 * into a PagingSource result, pads short pages with a first-system-message marker and works out
 * the neighbouring keys. fetchPage, the key methods and onPageLoaded are the KeyedPageSource
 * hooks. Both load and onPageLoaded end in handleItems, which reports analytics for pages after
 * the first and hands the page to the caller.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import a2.offsetBy
import analytics.AnalyticsEvent
import androidx.activity.p_2
import androidx.paging.PagingSource
import androidx.paging.PagingState
import paging.KeyedPageSource
import paging.Page
import app.message.MessageResponse
import app.message.MessageSender as MessageType
import app.service.ApiHolder
import app.ui.requestcards.toPaginationResponse
import app.result.NetworkResult
import app.result.isFailure
import retrofit2.HttpException
import java.io.IOException

class ChatSource(
    val connectionsChatUseCase: ApiHolder,
    val pageSize: Int,
    val onItemsLoaded: (Page<MessageResponse>) -> kotlin.Unit,
    val onEventReported: (AnalyticsEvent) -> kotlin.Unit
):KeyedPageSource<Int, MessageResponse>() {

    override fun getRefreshKey(state: PagingState<Int, MessageResponse>) :Int? {
        // Picks the refresh key from the page closest to the anchor: prevKey plus one if present,
        // else nextKey minus one. No anchor, page or keys gives null.
        return state.anchorPosition?.let { number ->
            val page = state.closestPageToPosition(number)
            val prevKey = page?.prevKey
            if (page != null && prevKey != null) {
                prevKey + 1
            } else {
                if (page == null) {
                    null
                } else {
                    val nextKey = page.nextKey
                    if (nextKey == null) {
                        null
                    } else {
                        (nextKey - 1)
                    }
                }
            }
        }
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, MessageResponse> {
        return try {
            // A null key, as on the first load, means page 1.
            val pageYeah = params.key ?: 1
            val repsonse = connectionsChatUseCase.api.getChatMessages(pageSize, pageYeah, params.loadSize)
            if (repsonse.isFailure) {
                // A failure becomes an Error carrying its error, or a plain Throwable when that
                // error is null.
                PagingSource.LoadResult.Error((repsonse as NetworkResult.Failure<*>).error ?: Throwable())
            } else if (repsonse is NetworkResult.Success) {
                val response = repsonse.data
                var items = response.items
                // A short or empty page gets the first system message appended
                if (items.isEmpty() || (items.size < params.loadSize)) {
                    // A short page is taken as the oldest one, so a marker message with ids -1,
                    // empty text and FirstSystemMessage type is added at its end.
                    items = items.toMutableList().apply{ add(MessageResponse(-1, -1, "", true, MessageType.FirstSystemMessage)) }
                }

                // Analytics and the caller receive the padded list, including the marker.
                handleItems(items.toPaginationResponse(pageYeah), pageYeah)
                val prevKey = if (pageYeah == 1)null else pageYeah - 1
                // The next key is based on the unpadded count, so the marker never creates an
                // extra page. With loadSize 20, 20 items give next key 2 from page 1, while 12
                // items are padded to 13 and give null.
                val key = (if (response.items.size >= params.loadSize)pageYeah + 1 else null)
                p_2.j0("BasePageSource this:ChatSource, success , loadSize:" + params.loadSize + ", currentPage:" + pageYeah + " , prevKey:" + prevKey + ",nextKey:" + key)
                PagingSource.LoadResult.Page(items, prevKey, key)
            } else {
                // This exception is neither IOException nor HttpException, so it propagates
                // instead of becoming an Error.
                throw(Exception("cant be here"))
            }
        } catch (e: IOException) {
            // Only IO and HTTP exceptions are turned into Error results; any other exception
            // leaves load.
            PagingSource.LoadResult.Error(e)
        } catch (e: HttpException) {
            PagingSource.LoadResult.Error(e)
        }
    }

    override suspend fun fetchPage(loadSize: Int, key: Int): NetworkResult<Page<MessageResponse>> {
        // Same request as in load, but returned unprocessed, with no padding.
        return connectionsChatUseCase.api.getChatMessages(pageSize, key, loadSize)
    }

    override fun getPrevKey(key: Int?) :Int? {
        return key?.offsetBy(-1)
    }

    override fun getInitialKey() :Int?
        {
            return 1
        }


    override fun getNextKey(key: Int?) :Int? {
        return key?.offsetBy(1)
    }

    override fun onPageLoaded(items: Page<MessageResponse>, key: Int) {
        // Hook loads follow the same reporting path as load.
        handleItems(items, key)
    }

    fun handleItems(items: Page<MessageResponse>, page: Int) {
        p_2.j0("onItemsArrived " + items.items.map{ item -> item.getText() } + " ")
        // Page 1 reports nothing; page 4 reports PageLoaded with index 3.
        if (page > 1) {
            onEventReported.invoke(AnalyticsEvent.ClickEvent.UserEvent.PageLoaded("Chat", page - 1))
        }
        onItemsLoaded.invoke(items)
    }
}
