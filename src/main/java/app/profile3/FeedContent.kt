/*
 * Renders the feed screen with a refresh callback bound to the fragment's shared view model.
 */
package app.profile3

import androidx.compose.runtime.Composable
import app.feedscreen.FeedScreen

class FeedContent(private val fragment: BottomNavigationFragment) {
    @Composable
    operator fun invoke() {
        FeedScreen(RefreshFeedAction(fragment))
    }
}
