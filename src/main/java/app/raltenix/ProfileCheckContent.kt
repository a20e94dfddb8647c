package app.raltenix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.auth.compose.ProfileHeader

/**
 * Shows the profile header while the fragment is not navigating, wiring back and make-public
 * actions to the fragment.
 */
class ProfileCheckContent(private val fragment: RalteNixFragment){
    @Composable
    operator fun invoke() {
        if (!fragment.isNavigating.value) {
            // The stats are remembered only while this branch is composed. If navigation toggles,
            // they are fetched again.
            val stats = remember { fragment.ralteNixViewModel.cardStatsUseCase.getStatForCard(fragment.requestArgs) }
            ProfileHeader(
                fragment.requestArgs.owner.name,
                onBackPressed = BackPressedRef(fragment),
                makeRequestFeedPublicAction = LoadFeedAction(fragment, stats)
            )
        }
    }
}
