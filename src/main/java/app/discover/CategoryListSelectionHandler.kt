/*
 * Handles a failed category save by posting a CategoryListAction analytics event with the chosen
 * ids and succeed set to false.
 */
package app.discover

import analytics.AnalyticsEvent
import app.result.NetworkResult
import app.feed2.postActionsToActivity

class CategoryListSelectionHandler(
    private val fragment: DiscoverFragment,
    private val selectedCategoryIds: ArrayList<Int>
) : (NetworkResult.Failure<*>) -> Unit {
    /**
     * The failure's contents are ignored. Only the ids captured at construction are reported.
     */
    override fun invoke(
        it: NetworkResult.Failure<*>,
    ) {
        fragment.postActionsToActivity(
            AnalyticsEvent.ClickEvent.CategoriesEvent.CategoryListAction(
                selectedCategoryIds = selectedCategoryIds,
                succeed = false
            ),
        )
    }
}
