package discover

import app.category.Category
import app.user.UserResponse

/** What the Discover home shows: popular categories, the primary sections with their first users, and the other sections. */
data class DiscoverUIData(
    val categories: List<Category> = emptyList(),
    val primaryCategoriesAndTheirUsers: Map<DiscoverListResponseItem, List<UserResponse>> = emptyMap(),
    val notPrimaryCategories: List<DiscoverListResponseItem> = emptyList(),
)
