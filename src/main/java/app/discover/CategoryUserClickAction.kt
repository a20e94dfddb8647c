/*
 * Second step of a logged-in category tap. Once the current user has loaded successfully, it opens
 * the filtered discover list with the tapped category and the user's country as filters.
 */
package app.discover

import app.category.Category
import app.extensions.openDiscoverWithFilters
import app.filters.EventParams
import app.mappers.toFilterCategory
import app.result.NetworkResult
import app.user.UserResponse

class CategoryUserClickAction(
    private val host: CategoriesFragment,
    private val category: Category,
) : Function1<NetworkResult.Success<UserResponse>, Unit> {

    override fun invoke(user: NetworkResult.Success<UserResponse>) {
        // listOfNotNull leaves the country list empty when the user has no country, so the list is
        // then filtered by category alone.
        host.openDiscoverWithFilters(
            category.categoryName,
            categoryId = category.categoryId.toString(),
            eventParams = EventParams(
                listOf(category.toFilterCategory()),
                listOfNotNull(user.data.userInfo.country),
            ),
        )
    }
}
