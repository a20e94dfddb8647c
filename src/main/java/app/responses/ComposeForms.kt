package app.responses

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.bottomsheet.runComposable

/** Compose's Image in the compiled form the request header's help icon (RequestHeaderContentBuilder) calls it; nulls take Image's defaults. */
fun Image(
    painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment?, contentScale: ContentScale?,
    alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, defaults: Int,
) = runComposable(composer, 0) {
    androidx.compose.foundation.Image(painter, contentDescription, modifier, alignment ?: Alignment.Center,
        contentScale ?: ContentScale.Fit, if (defaults and 32 != 0) 1f else alpha, colorFilter)
}
