package account.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.badge.TintedVerifiedBadge

/**
 * Renders the profile banner with an optional verification badge in the bottom-end corner.
 *
 * @param mode display mode passed to [Header] (defaults to SHOWN).
 * @param modifier outer modifier; consumers control sizing via this.
 * @param bannerHeightDp the avatar's size in dp, passed to [Header].
 * @param name name passed to [Header].
 * @param showBadge whether the verification badge is drawn.
 */
@Composable
fun StatusBanner(
    mode: ProfileMode = ProfileMode.SHOWN,
    modifier: Modifier = Modifier,
    bannerHeightDp: Float = 80f,
    name: String? = null,
    showBadge: Boolean = false,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // Center overrides the Box's TopStart default, keeping the header centred when the
        // modifier makes the Box larger.
        Header(
            mode = mode,
            avatarSize = bannerHeightDp.dp,
            name = name,
            modifier = Modifier.align(Alignment.Center),
        )

        // Declared after the header so Box draws the badge above it; padding insets it from the
        // corner.
        if (showBadge) {
            TintedVerifiedBadge(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(4.dp),
            )
        }
    }
}
