/*
 * Serves paged data keyed by 1-based page numbers, where page 1 may come from a subclass-provided
 * cache and every other page goes through fetchPage. Subclasses supply the cache hooks, and load
 * is the only entry point, delegating to loadPage. A successful first page, cached or fetched, is
 * written back to the cache whenever hasCache reports one.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources.basePageSource

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.result.NetworkResult
import app.result.isFailure
import app.ui.requestcards.toPaginationResponse
import paging.KeyedPageSource
import paging.Page
import retrofit2.HttpException
import java.io.IOException

abstract class BaseCachedPageSource<Value: Any> : KeyedPageSource<Int, Value>() {

    /**
     * Pages are numbered from 1, and loadPage also treats page 1 as the only cacheable page and
     * the one with no previous key.
     */
    final override fun getInitialKey(): Int = 1

    final override fun getPrevKey(key: Int?): Int? = key?.minus(1)

    final override fun getNextKey(key: Int?): Int? = key?.plus(1)

    final override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        return loadPage(params)
    }

    abstract suspend fun shouldUseCache(): Boolean
    abstract suspend fun loadFromCache(loadSize: Int): List<Value>
    abstract suspend fun refreshCache(items: List<Value>)

    /**
     * The result is nullable, but loadPage unwraps it with !! on page 1, so it must be non-null
     * whenever page 1 loads.
     */
    abstract fun hasCache(): Boolean?

    private suspend fun loadPage(params: LoadParams<Int>): LoadResult<Int, Value> {
        // A first load or refresh passes no key, so it starts at page 1.
        val currentPage = params.key ?: getInitialKey()

        return try {
            // Pages other than 1 skip shouldUseCache entirely and always go to fetchPage.
            val isUseCache = currentPage == 1 && shouldUseCache()
            logDebug("isUseCache:$isUseCache,page:$currentPage")
            val result: NetworkResult<Page<Value>> = when {
                isUseCache -> {
                    // Wrapping cached items as a success lets both branches share the conversion
                    // below.
                    NetworkResult.Success(
                        loadFromCache(params.loadSize).toPaginationResponse(currentPage)
                    ).also {
                        logDebug("cacheItems:${it.value.items.size},page:$currentPage")
                    }
                }
                else -> {
                    fetchPage(
                        loadSize = params.loadSize,
                        page = currentPage,
                    )
                }
            }

            // convert network result to load result
            if (result.isFailure()) {
                // A failure carrying no throwable still yields an error result, using a bare
                // Throwable.
                return LoadResult.Error((result as NetworkResult.Failure<*>).throwable ?: Throwable())
            }
            if (result !is NetworkResult.Success) {
                throw Exception("cant be here")
            }
            logDebug("items.isSuccess() , currentPage:$currentPage , ")
            val items = result.value
            onPageLoaded(items, currentPage)
            // The first page, whether cached or fetched, is passed to refreshCache whenever
            // hasCache is true.
            if (currentPage == 1 && hasCache()!!) {
                logDebug("refresh cache")
                refreshCache(items.items)
            }
            // A short page counts as the last. With loadSize 20, 20 items give nextKey
            // currentPage+1 and 15 items give null.
            LoadResult.Page(
                data = items.items,
                prevKey = if (currentPage == getInitialKey()) null else currentPage - 1,
                nextKey =
                if (items.items.size >= params.loadSize) currentPage + 1 else null
            )
        } catch (e: IOException) {
            // Only IOException and HttpException become error results; other exceptions propagate
            // out of load.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }

}
