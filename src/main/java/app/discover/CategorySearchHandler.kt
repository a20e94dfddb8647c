/*
 * Posts a search analytics event with the typed text, the screen the search came from, and the ids
 * of the items list after limit(10, ...).
 */
package app.discover

import analytics.AnalyticsEvent
import app.category.CategoryWithSubCategory
import listutils.limit
import app.feed2.postActionsToActivity

class CategorySearchHandler(private val fragment: DiscoverFragment) :
    (String, List<CategoryWithSubCategory>) -> Unit {
    override fun invoke(
        searchedText: String,
        items: List<CategoryWithSubCategory>
    ) {
        fragment.postActionsToActivity(
            AnalyticsEvent.ClickEvent.UserEvent.SearchEvent(
                searchedText = searchedText,
                from = if (fragment.openFromType == DiscoverFragment.OpenSource.DISCOVER_FILTERS) "DiscoverFiltersCategories" else "UserCategories",
                listOfChosenCategories = limit(10, items).map { it.getCategoryId() }
            )
        )
    }
}
