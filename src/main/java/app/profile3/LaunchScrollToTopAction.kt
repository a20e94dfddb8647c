/*
 * Starts a coroutine in the supplied scope that scrolls the profile view model's pagination lists
 * back to the top; invoke returns at once without waiting for the scroll.
 */
package app.profile3

import app.feed.pagination.PaginationDataContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a coroutine that scrolls the profile's pagination lists to top.
 */
internal class LaunchScrollToTopAction(
    private val scope: CoroutineScope,
    private val fragment: ProfileFragment
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            PaginationDataContainer.PaginationDataContainerDefaults.scrollPaginationListsToTop(
                fragment.getProfileViewModel(),
                scope
            )
        }
    }
}
