/*
 * Places the desktop-purchase body in a scrollable column with 16dp side padding, centred
 * vertically and horizontally.
 */
package link.share

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.scroll.ScrollableColumn

object NftBuyPreview {
    @Composable
    fun renderPreview() {
        ScrollableColumn(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = BuyNftDesktopHolder.contentLambda
        )
    }
}
