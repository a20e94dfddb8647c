package app.feed.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.loading.placeholder as loadingPlaceholder
import app.design.Dimensions.placeholderShape as PlaceholderStyle
import app.banner3.BannerEntry
import app.banner3.EventPager

internal object RalteNixPreview {
    /**
     * A single BannerEntry.EMPTY gives the pager one page to lay out, and loadingPlaceholder(true)
     * always draws it in the placeholder style.
     */
    val previewContent: @Composable () -> Unit = {
        val stub = listOf(BannerEntry.EMPTY)
        EventPager(
            events = stub,
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp)
                .padding(horizontal = 16.dp)
                .loadingPlaceholder(true, PlaceholderStyle),
        )
    }
}
