/*
 * Draws one lazy-list entry for the wallet screen: the balance block built from the profile state
 * and action callback, followed by a coming-soon extra-points card with no sum.
 */
package app.wallet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.user.UserResponse
import app.result.NetworkResult
import com.quasavik.androidapp.R
import app.ui.rating.renderExtraPoints
import app.gamification.ui.TegoBalanceContent

@Composable
internal fun LazyItemScope.ComingSoonItem(profileState: State<NetworkResult<UserResponse?>>, onAction: () -> Unit) {
    TegoBalanceContent(profileState = profileState, onAction = onAction, modifier = Modifier.padding(horizontal = 16.dp))
        // Both pieces share 16dp side padding, and the card also gets 16dp above and 24dp below
        // it.
        renderExtraPoints(
            title = R.string.gamification_coming_soon,
            subtitle = R.string.gamification_coming_soon_subtitle,
            sum = null,
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp).padding(bottom = 24.dp)
        )
}
