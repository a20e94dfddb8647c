/*
 * Renders one lazy-list row showing a leaderboard-type banner, with taps passed to the callback
 * given at construction.
 */
package app.discover4

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner2.BannerItem
import app.banner2.BannerType

internal class ActionButtonItem(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope) {
        BannerItem(
            type = BannerType.Leaderboard,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 22.dp),
            onClick = onClick
        )
    }
}
