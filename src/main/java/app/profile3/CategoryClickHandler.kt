package app.profile3

import analytics.ClickEvent
import androidx.activity.p_2
import app.category.Category
import app.feed2.openDiscoverWithFilters
import app.feed2.postActionsToActivity
import search.SearchFilters
import app.profile.ProfileNameFormatter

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

        // Opens discover with the category name as query and the category as location filter, not
        // as an internal search.
        fragment.openDiscoverWithFilters(
            searchQuery = category.categoryName,
            isInternalSearch = false,
            updatePrefs = null,
            searchFilters = SearchFilters(
                location = p_2.g0(ProfileNameFormatter.toSearchCategory(category))
            )
        )
    }
}
