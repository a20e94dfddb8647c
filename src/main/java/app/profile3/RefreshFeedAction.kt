/*
 * Asks the shared view model to refresh the feed, passing the do-nothing callback.
 */
package app.profile3

class RefreshFeedAction(private val fragment: BottomNavigationFragment) : () -> Unit {
    override fun invoke() {
        fragment.bottomViewModel.refreshFeed(NoOpAction)
    }
}
