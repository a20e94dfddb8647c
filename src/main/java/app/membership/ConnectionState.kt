/*
 * Shows a follow-status indicator: a clickable icon for direct or requested follows, an empty
 * spacer for indirect follows, and nothing for any other state.
 */
package app.membership

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.loading.createRoundClickable
import app.ui.progress.spacer

@Composable
internal fun ConnectionState(
    followedState: FollowState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) = when (followedState) {
    FollowState.DIRECTLY, FollowState.REQUESTED -> {
        // Both states must carry a non-null iconRes, since the !! throws otherwise.
        val icon = painterResource(id = followedState.iconRes!!)
        Image(
            painter = icon,
            contentDescription = null,
            modifier = modifier.createRoundClickable(onClick = { onClick() })
        )
    }
    FollowState.INDIRECTLY -> {
        spacer(modifier)
    }
    else -> Unit
}
