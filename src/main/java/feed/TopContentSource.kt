/*
 * Pages the Top content posts through BaseNoDoublesPageSource. fetchPage asks the API for one page
 * at a time. The key methods number pages from 1 upward, and onPageLoaded reports the first page's
 * count.
 */
package feed

import app.api.PostApi
import app.result.NetworkResult
import app.result.map
import app.topcontent.TopContentPeriod
import app.ui.requestcards.toPaginationResponse
import com.quasavik.androidapp.ui.viewModels.pageSources.basePageSource.noDoublesPageSource.BaseNoDoublesPageSource
import paging.Page
import requestcard.RequestCardResponse

/** The feed's Top content tab: the period's most liked posts, page by page from 1; the first page's count goes to [onCountLoaded]. */
class TopContentSource(
    private val api: PostApi,
    private val period: TopContentPeriod,
    private val onCountLoaded: (Int?) -> Unit,
) : BaseNoDoublesPageSource<RequestCardResponse>() {
    /**
     * Null data or items becomes an empty list, so such a reply still maps to a Page.
     */
    override suspend fun fetchPage(loadSize: Int, page: Int): NetworkResult<Page<RequestCardResponse>> =
        api.getTopContent(period.periodKey, loadSize, page).map { (it.data?.items ?: emptyList()).toPaginationResponse(page) }

    override fun onPageLoaded(items: Page<RequestCardResponse>, page: Int) {
        // Only page 1 reports, so later pages never overwrite the first page's count.
        if (page == 1) onCountLoaded(items.itemCount)
    }

    /**
     * Keys step by one: key 3 gives 4 next and 2 before, and a null key stays null.
     */
    override fun getNextKey(key: Int?): Int? = key?.plus(1)

    override fun getPrevKey(key: Int?): Int? = key?.minus(1)

    /**
     * This matches the page == 1 check in onPageLoaded, so the first load is the one that reports
     * its count.
     */
    override fun getInitialKey(): Int = 1
}
