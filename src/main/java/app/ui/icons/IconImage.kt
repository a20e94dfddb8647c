package app.ui.icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/** A drawable resource drawn as an icon; callers write IconImage(...) or IconImage.drawIcon(...). */
object IconImage {

@Composable
operator fun invoke(
  @DrawableRes iconRes: Int,
  contentScale: ContentScale = ContentScale.Fit,
  modifier: Modifier = Modifier
) = drawIcon(iconRes, contentScale, modifier)

/**
 * Purely decorative: contentDescription is null, so accessibility services skip the icon.
 */
@Composable
fun drawIcon(
  @DrawableRes iconRes: Int,
  contentScale: ContentScale = ContentScale.Fit,
  modifier: Modifier = Modifier
) {
  Image(
    painter = painterResource(id = iconRes),
    contentDescription = null,
    modifier = modifier,
    contentScale = contentScale
  )
}
}

/** The drawable [this] as an icon (the tier title's form). */
@Composable
fun Int.drawIcon(modifier: Modifier = Modifier) = IconImage.drawIcon(this, modifier = modifier)
