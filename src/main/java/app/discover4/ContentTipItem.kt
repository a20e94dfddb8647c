/*
 * Renders a lazy-list row holding a rating header filled with the content-tip title and subtitle
 * strings, with its tap passed to the stored callback.
 */
package app.discover4

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.rating.RatingHeader.drawRatingHeader
import com.quasavik.androidapp.R

internal class ContentTipItem(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope) {
        drawRatingHeader(
            titleRes = R.string.discover_content_tip_title,
            subtitleRes = R.string.discover_content_tip_subtitle,
            onContentTipClick = onClick,
            modifier = Modifier
                .padding(top = 20.dp)
                .padding(horizontal = 16.dp)
        )
    }
}
