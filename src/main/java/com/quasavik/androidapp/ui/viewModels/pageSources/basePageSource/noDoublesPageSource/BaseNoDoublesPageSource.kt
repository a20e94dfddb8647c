/*
 * Loads each page through fetchPage, drops every item whose count value this instance has already
 * emitted, and wraps the rest in a Paging LoadResult. The seen counts build up in loadedIds across
 * loads, and nothing in load clears them, so a refresh on the same instance also filters items
 * returned earlier. The kept items go to onPageLoaded before the page keys are chosen. Failed
 * results and caught exceptions both come back as LoadResult.Error.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources.basePageSource.noDoublesPageSource

import androidx.activity.p_2
import app.result.NetworkResult
import app.result.isFailure
import app.ui.requestcards.toPaginationResponse
import paging.KeyedPageSource
import retrofit2.HttpException
import ui.counter.Countable
import java.io.IOException

/**
 * Paging source that drops any item whose count value was already returned by an earlier load
 * of this same instance.
 */
abstract class BaseNoDoublesPageSource<Value : Countable> : KeyedPageSource<Int, Value>() {

    /**
     * Count values of every item emitted so far; contains scans the whole list, so each check
     * costs time in proportion to the ids seen.
     */
    val loadedIds = mutableListOf<Int>()

    /** Sees each page's items after the doubles are dropped. */
    open val onItemsArrived: (List<Value>) -> Unit = {}

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        return try {
            // A null key marks the first load, so getInitialKey is used; if that is null too, the
            // !! throw is caught below and returned as Error.
            val currentPage = params.key ?: getInitialKey()!!

            val requestResult = fetchPage(params.loadSize, currentPage)

            if (requestResult.isFailure()) {
                // A Failure without an error still yields an Error, carrying a bare Throwable.
                return LoadResult.Error((requestResult as NetworkResult.Failure<*>).error ?: Throwable())
            } else if (requestResult is NetworkResult.Success) {
                val items = requestResult.data.items

                val filteredItems = mutableListOf<Value>()
                // Each kept count is recorded before the next item is checked, so doubles inside
                // one page drop too: counts 1, 2, 1 keep only the first two.
                items.forEach { item ->
                    if (!loadedIds.contains(item.count)) {
                        filteredItems.add(item)
                        loadedIds.add(item.count)
                    }
                }
                onPageLoaded(filteredItems.toPaginationResponse(currentPage), currentPage)

                val prevKey =
                    if (currentPage == getInitialKey()) null
                    else getPrevKey(currentPage)

                // Uses the unfiltered items, so a page made entirely of doubles still gives a next
                // key; only an empty response ends paging.
                val nextKey =
                    if (items.isEmpty()) null
                    else getNextKey(currentPage)

                p_2.j0("BaseNoDoublesPageSource this:${this.javaClass.simpleName}, success requestResult.size:${items.size},filteredItems.size:${filteredItems.size} , loadSize:${params.loadSize}, currentPage:$currentPage , prevKey:$prevKey,nextKey:$nextKey")
                p_2.j0("BaseNoDoublesPageSource filteredItems:${filteredItems}")
                LoadResult.Page(
                    filteredItems,
                    prevKey,
                    nextKey
                )
            } else {
                throw Exception("cant be here")
            }
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        } catch (e: Exception) {
            // Only exceptions other than IO and HTTP ones, such as the !! failure, are passed to
            // p_2.i0 before being returned.
            p_2.i0(e)
            LoadResult.Error(e)
        }
    }
}
