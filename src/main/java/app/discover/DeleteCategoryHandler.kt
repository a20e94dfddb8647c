/*
 * Posts a click_delete_category analytics event with the removed category's id under the
 * categories content view, each time the list reports a deletion.
 */
package app.discover

import analytics.AnalyticsEvent
import app.category.CategoryWithSubCategory
import app.feed2.postActionsToActivity

class DeleteCategoryHandler(private val fragment: DiscoverFragment) :
    (CategoryWithSubCategory) -> Unit {
    override fun invoke(it: CategoryWithSubCategory) {
        fragment.postActionsToActivity(
            AnalyticsEvent.ClickEvent.CategoryClickEvent(
                mapOf("category_id" to it.getCategoryId()),
                eventName = "click_delete_category",
                contentView = "categories"
            )
        )
    }
}
