/*
 * Cursor-based paging source. Each load passes the requested cursor to the subclass's fetchPage
 * and maps the CursorPaginationResponse onto a Paging page, using the response's previous and next
 * cursors directly as keys. Failures and thrown exceptions become LoadResult.Error, and unexpected
 * exceptions are logged first.
 */
package paging

import androidx.activity.p_2
import androidx.paging.PagingSource
import androidx.paging.PagingState
import pagination.CursorPaginationResponse
import app.result.NetworkResult
import app.result.isFailure
import retrofit2.HttpException
import java.io.IOException

abstract class RemotePageSource<Value : Any> : PagingSource<String, Value>() {

    /**
     * Returning null makes a refresh start again from a null key, that is, from the first page
     * rather than from the visible position.
     */
    final override fun getRefreshKey(state: PagingState<String, Value>): String? = null

    final override suspend fun load(params: LoadParams<String>): LoadResult<String, Value> {
        try {
            // params.key is null on the first load and after every refresh.
            val result = fetchPage(params.loadSize, params.key)
            return when {
                result.isFailure() -> {
                    val error = (result as NetworkResult.Failure<*>).throwable ?: Throwable()
                    LoadResult.Error(error)
                }

                result is NetworkResult.Success -> {
                    val page = result.data
                    // A null cursor tells Paging there is nothing more to load in that direction.
                    val prev = page.previousCursor
                    val next = page.nextCursor
                    p_2.j0("BasePageSource this:${this::class.java.simpleName}, success , loadSize:${params.loadSize} , prevKey:$prev,nextKey:$next")
                    return LoadResult.Page(
                        data = page.items,
                        prevKey = prev,
                        nextKey = next,
                    )
                }

                else -> throw Exception("cant be here")
            }
        } catch (e: IOException) {
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        } catch (e: Exception) {
            p_2.i0(e)
            return LoadResult.Error(e)
        }
    }

    abstract suspend fun fetchPage(loadSize: Int, key: String?): NetworkResult<CursorPaginationResponse<Value>>

}
