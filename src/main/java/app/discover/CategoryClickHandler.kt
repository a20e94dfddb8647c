/*
 * Handles a tap on a category. It first posts a click_category analytics event through the host,
 * then opens the filtered discover list for that category. A logged-in user takes an extra step:
 * the screen waits for the current user state, and CategoryUserClickAction then adds the user's
 * country to the filters. A guest goes straight to the list with only the category filter.
 */
package app.discover

import analytics.AnalyticsEvent
import app.category.Category
import app.extensions.navigate
import app.extensions.openDiscoverWithFilters
import app.feed2.postActionsToActivity
import app.filters.EventParams
import app.mappers.toFilterCategory

class CategoryClickHandler(
    private val host: CategoriesFragment,
) : Function1<Category, Unit> {

    override fun invoke(category: Category) {
        with(host) {
            postActionsToActivity(
                AnalyticsEvent.ClickEvent.CategoryClickEvent(
                    additionalInformation = mapOf("category_id" to category.categoryId),
                    eventName = "click_category",
                    contentView = "tab_explore"
                )
            )
            if (bottomNavigationViewModel.isLoggedIn()) {
                // The user's country is added to the filters once the user is loaded
                navigate(
                    currentUser = profileViewModel.userState,
                    action = CategoryUserClickAction(this, category),
                )
            } else {
                // A guest has no profile to load, so the filter set holds only the category and no
                // country.
                openDiscoverWithFilters(
                    category.categoryName,
                    categoryId = category.categoryId.toString(),
                    eventParams = EventParams(
                        listOf(category.toFilterCategory()),
                    ),
                )
            }
        }
    }
}
