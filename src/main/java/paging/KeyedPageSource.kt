/*
 * Page-number style paging source. load picks a key (the requested one or the initial one), asks
 * the subclass's fetchPage for that page, and turns the NetworkResult into a Paging page or an
 * error. Subclasses supply the key arithmetic through getNextKey, getPrevKey and getInitialKey,
 * whose Int? results are cast to Key. onPageLoaded runs after each successful fetch, before the
 * neighbouring keys are worked out.
 */
package paging

import androidx.activity.p_2
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.result.NetworkResult
import app.result.isFailure
import retrofit2.HttpException
import java.io.IOException

abstract class KeyedPageSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    /**
     * Refresh：在 Key 和 Value 隐射的基础上
     * 根据当前展示的Item，找到对应的Key，也就是锚点位置，找到了锚点位置的Key，就能拿到对应的Page
     * */
    override fun getRefreshKey(state: PagingState<Key, Value>): Key? {
        // Steps forward from the closest page's previous key, or else back from its next key. With
        // keys that step by one, a prevKey of 2 gives 3, the closest page's own key. With no
        // anchor the result is null.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            (getNextKey(anchorPage?.prevKey) ?: getPrevKey(anchorPage?.nextKey)) as Key?
        }
    }

    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
        try {
            // A null key means the first load, so the initial key is used.
            val currentPage: Key = (params.key ?: getInitialKey()) as Key

            val result = fetchPage(params.loadSize, currentPage)
            return when {
                result.isFailure() -> {
                    // A failure without a throwable still becomes an error, using an empty
                    // Throwable.
                    val error = (result as NetworkResult.Failure<*>).throwable ?: Throwable()
                    LoadResult.Error(error)
                }

                result is NetworkResult.Success -> {
                    val page = result.data
                    onPageLoaded(page, currentPage)
                    // The initial page reports no previous key, so the list cannot page backward
                    // past it.
                    val prev = if (currentPage == getInitialKey()) null else getPrevKey(currentPage)
                    // A page shorter than the requested size is treated as the last one
                    val next = if (page.items.size >= params.loadSize) getNextKey(currentPage) else null
                    p_2.j0("BasePageSource this:${this::class.java.simpleName}, success , loadSize:${params.loadSize}, currentPage:$currentPage , prevKey:$prev,nextKey:$next")
                    return LoadResult.Page(
                        data = page.items,
                        prevKey = prev as Key?,
                        nextKey = next as Key?,
                    )
                }

                else -> throw Exception("cant be here")
            }
        } catch (e: IOException) {
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        } catch (e: Exception) {
            // Any other exception, including the one thrown by the else branch, is logged before
            // it is returned as an error.
            p_2.i0(e)
            return LoadResult.Error(e)
        }
    }

    abstract suspend fun fetchPage(loadSize: Int, page: Key): NetworkResult<Page<Value>>

    open fun onPageLoaded(items: Page<Value>, page: Key) {}

    abstract fun getNextKey(key: Key?): Int?

    abstract fun getPrevKey(key: Key?): Int?

    abstract fun getInitialKey(): Int?

    fun logDebug(msg: String) {
        p_2.j0("${this::class.java.simpleName}_log:$msg")
    }
}
