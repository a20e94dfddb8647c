/*
 * Holds a click callback and, when invoked for a lazy list item, draws a RatingHeader. It passes
 * the feed tip title and subtitle string resources, forwards the callback unchanged and adds 16 dp
 * top padding.
 */
package app.feed.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.rating.RatingHeader
import com.quasavik.androidapp.R

class FeedTipItem(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        RatingHeader.drawRatingHeader(
            R.string.feed_content_tip_title,
            R.string.fid_content_tip_subtitle,
            onClick,
            Modifier.padding(top = 16.dp)
        )
    }
}
