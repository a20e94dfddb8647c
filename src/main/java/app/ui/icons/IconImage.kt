package app.ui.icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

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
