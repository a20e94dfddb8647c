package app.profile3

import analytics.ClickEvent
import app.category.Category
import app.extensions.openDiscoverWithFilters
import app.filters.EventParams
import app.mappers.toFilterCategory
import app.feed2.postActionsToActivity

/**
 * Logs a category click and opens discover filtered by that category.
 */
internal class CategoryClickHandler(private val fragment: ProfileFragment) : (Category) -> Unit {
    override fun invoke(category: Category) {
        // Owners log only the category id; visitors also log the viewed profile's user id.
        if (fragment.accountType.isOwner) {
            fragment.postActionsToActivity(ClickEvent.CategoryClick(category.categoryId))
        } else if (!fragment.accountType.isOwner) {
            fragment.postActionsToActivity(ClickEvent.VisitorCategoryClick(fragment.getUserId(), category.categoryId))
        }

        // Opens discover's creators titled with the category name, filtered by the category.
        fragment.openDiscoverWithFilters(
            category.categoryName,
            categoryId = category.categoryId.toString(),
            eventParams = EventParams(listOf(category.toFilterCategory())),
        )
    }
}
