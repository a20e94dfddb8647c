/*
 * Pages through the messages of one order's discussion. It overrides load itself instead of
 * relying on fetchPage and onPageLoaded, although both still route through createCall and
 * handleItems. A page shorter than the load size is treated as the last one, and a first system
 * message is appended to it before it is returned and passed to onItemsArrived.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import androidx.activity.p_2
import androidx.paging.PagingSource
import app.message.MessageResponse as DiscussionMessage
import app.message.MessageSender
import app.result.NetworkResult
import app.result.isFailure as isError
import app.result.map as mapData
import pagination.pageOf
import paging.KeyedPageSource
import paging.Page
import retrofit2.HttpException
import app.service.ApiHolder as OrderDiscussionUseCase
import java.io.IOException

class OrderDiscussionSource(
    private val orderId: Int,
    private val orderDiscussionUseCase: OrderDiscussionUseCase,
    private val onItemsArrived: (Page<DiscussionMessage>) -> Unit,
) : KeyedPageSource<Int, DiscussionMessage>() {

    override fun getInitialKey(): Int {
        return 1
    }

    override fun getPrevKey(prevPage: Int?): Int? {
        return prevPage?.let { it-1 }
    }

    override fun getNextKey(nextPage: Int?): Int? {
        return nextPage?.let { it+1 }
    }

    override suspend fun fetchPage(loadSize: Int, key: Int): NetworkResult<Page<DiscussionMessage>> {
        return createCall(loadSize, key)
    }

    override fun onPageLoaded(items: Page<DiscussionMessage>, page: Int) {
        handleItems(items, page)
    }

    /**
     * With no key, page 1 is loaded.
     */
    override suspend fun load(
        params: PagingSource.LoadParams<Int>
    ): PagingSource.LoadResult<Int, DiscussionMessage> {
        try {
            val page = params.key ?: 1
            val result = createCall(params.loadSize, page)
            // A failure becomes an Error result carrying its throwable, or a bare Throwable when
            // that is null.
            if (result.isError()) {
                return PagingSource.LoadResult.Error(
                    (result as NetworkResult.Failure<*>).throwable ?: Throwable()
                )
            }
            if (result !is NetworkResult.Success) {
                throw Exception("cant be here")
            }
            var items = result.data.items.toList()
            // The last page ends with the first system message
            if (items.isEmpty() || items.size < params.loadSize) {
                // For example, with a load size of 20 and 7 messages, 8 items are returned and the
                // last one is the sentinel with ids -1.
                val withFirstMessage = items.toMutableList()
                items = withFirstMessage
                withFirstMessage.add(DiscussionMessage(-1, -1, "", true, MessageSender.FirstSystemMessage))
            }
            p_2.j0("items page:$page test ${items.map { it.getId() }}")
            // The callback receives the page with the sentinel already appended.
            handleItems(pageOf(items, page), page)
            val prevKey = if (page == 1) null else page - 1
            // The size is taken from the response before the sentinel was added, so 20 of 20 gives
            // the next key, while 7 of 20 ends paging; a final full page is followed by an empty
            // one holding only the sentinel.
            val nextKey = if (result.data.items.size >= params.loadSize) page + 1 else null
            p_2.j0(
                "BasePageSource this:OrderDiscussionSource, success , loadSize:${params.loadSize}" +
                    ", currentPage:$page , prevKey:$prevKey,nextKey:$nextKey"
            )
            return PagingSource.LoadResult.Page(items, prevKey, nextKey)
        } catch (e: IOException) {
            // Only IOException and HttpException become Error results; anything else, such as the
            // exception thrown above, propagates out of load.
            return PagingSource.LoadResult.Error(e)
        } catch (e: HttpException) {
            return PagingSource.LoadResult.Error(e)
        }
    }

    /**
     * The response's data is unwrapped with a non-null assertion, so a successful call with no
     * data throws here.
     */
    suspend fun createCall(
        loadSize: Int,
        page: Int
    ): NetworkResult<Page<DiscussionMessage>> {
        return orderDiscussionUseCase.api.getOrderDiscussion(orderId, page, loadSize)
            .mapData { it.data!! }
    }

    fun handleItems(items: Page<DiscussionMessage>, page: Int) {
        p_2.j0("onItemsArrived ${items.items.map { it.getText() }} ")
        onItemsArrived(items)
    }
}
