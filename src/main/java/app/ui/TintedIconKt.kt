/*
 * Draws a drawable resource recolored by a tint color filter, as a decorative image with no
 * content description. The second overload has its own JVM name and maps its tintColor and res or
 * resId arguments onto the first. By default resId takes the value of res, and both fall back to
 * 0.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

@Composable
fun TintedIcon(@DrawableRes iconRes: Int, tint: Color, modifier: Modifier = Modifier) {

    // ColorFilter.tint uses SrcIn by default, so the tint replaces the drawable's colors and keeps
    // its alpha.
    Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = modifier,
            colorFilter = ColorFilter.tint(tint)
    )

}

/** The card parts' form: the drawable as res (or resId), its tint as tintColor. */
@JvmName("TintedIconOf")
@Composable
fun TintedIcon(tintColor: Color, modifier: Modifier = Modifier, @DrawableRes res: Int = 0, @DrawableRes resId: Int = res) =
    TintedIcon(resId, tintColor, modifier)
