/*
 * Builds the lazy-list item holding the NFT info banner, padded 16dp on each side, 18dp above and
 * 11dp below; a tap calls onNftInfoClick.
 */
package app.feed.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun FeedFooterItem(onNftInfoClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    NftInfoBanner(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 18.dp)
            .padding(bottom = 11.dp),
        onClick = onNftInfoClick
    )
}
