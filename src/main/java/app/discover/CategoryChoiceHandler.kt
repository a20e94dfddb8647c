/*
 * Posts a category click analytics event that carries the category id under the categories content
 * view.
 */
package app.discover

import analytics.AnalyticsEvent
import app.category.CategoryWithSubCategory
import app.feed2.postActionsToActivity

class CategoryChoiceHandler(private val fragment: DiscoverFragment) :
    (CategoryWithSubCategory, Boolean) -> Unit {
    /**
     * addedToList true sends click_choose_category, and false sends click_notchoose_category.
     */
    override fun invoke(
        it: CategoryWithSubCategory,
        addedToList: Boolean
    ) {
        fragment.postActionsToActivity(
            AnalyticsEvent.ClickEvent.CategoryClickEvent(
                mapOf("category_id" to it.getCategoryId()),
                eventName = if (addedToList) "click_choose_category" else "click_notchoose_category",
                contentView = "categories"
            )
        )
    }
}
