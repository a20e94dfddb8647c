/*
 * Handles a successful category save by posting CategoryListAction with succeed true and the
 * chosen ids, then ending the flow.
 */
package app.discover

import analytics.AnalyticsEvent
import app.result.NetworkResult
import app.feed2.postActionsToActivity

class CategorySelectionConfirmHandler(
    private val fragment: DiscoverFragment,
    private val selectedCategoryIds: ArrayList<Int>
) : (NetworkResult.Success<*>) -> Unit {
    override fun invoke(
        it: NetworkResult.Success<*>,
    ) {
        fragment.postActionsToActivity(
            AnalyticsEvent.ClickEvent.CategoriesEvent.CategoryListAction(
                selectedCategoryIds = selectedCategoryIds,
                succeed = true
            )
        )
        // The flow ends only after the analytics event has been posted.
        fragment.finishFlow()
    }
}
