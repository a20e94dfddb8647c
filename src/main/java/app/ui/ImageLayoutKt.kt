/*
 * Draws an image centered inside a fixed-size square box that has a colored background shape.
 * LayeredImage takes a drawable resource and sends it through TintedIcon when a tint is given, or
 * a plain Image when it is not. RemoteImage passes a string model to AsyncImage instead. In both,
 * the outer modifier sizes the box, and imageModifier plus the optional sizing apply only to the
 * inner image.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.design.Dimensions
import app.image2.AsyncImage
import app.ui.loading.thenIf as addIf

/**
 * alpha is the box's side length. For example, the convenience overload with iconSize 24 and
 * padding 8.dp passes a 40.dp box and 24.dp sizing, which leaves an 8.dp background ring on each
 * side.
 */
@Composable
fun LayeredImage(
    @DrawableRes resId: Int,
    alpha: Dp = 32.dp,
    color: Color = ColorPalette.colorLightBlue,
    shape: Shape = Dimensions.unboundedSize,
    tint: Color? = null,
    sizing: Dp? = null,
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.size(alpha).background(color, shape)
    ) {
        // This shadows the outer modifier parameter, which Box has already used, so the image gets
        // imageModifier aligned to the box's center.
        val modifier = imageModifier.align(Alignment.Center)
        // A non-null tint recolors the drawable through a color filter, while null draws it with
        // its own colors.
        if (tint != null) {
            TintedIcon(
                iconRes = resId,
                tint = tint,
                modifier = modifier.addIf(sizing != null) { size(sizing!!) },
            )
        } else {
            Image(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = modifier.addIf(sizing != null) { size(sizing!!) }
            )
        }
    }
}

@Composable
fun RemoteImage(
    image: String,
    alpha: Dp = 32.dp,
    color: Color = ColorPalette.colorLightBlue,
    shape: Shape = Dimensions.unboundedSize,
    sizing: Dp? = null,
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
) {
    // Centering comes from contentAlignment here, rather than from an align modifier on the image
    // as in LayeredImage.
    Box(
        modifier = modifier.size(alpha).background(color, shape),
        contentAlignment = Alignment.Center
    ) {
        // imageModifier, with sizing when present, goes on AsyncImage's modifier, and its own
        // imageModifier parameter receives a bare Modifier.
        AsyncImage(
            model = image,
            modifier = imageModifier.addIf(sizing != null) { size(sizing!!) },
            imageModifier = Modifier
        )
    }
}

/** [LayeredImage] in the empty states' form (app.membership7): an [iconSize] dp icon tinted [iconTint], [padding] of [backGroundColor] round it. */
@Composable
fun LayeredImage(@DrawableRes icon: Int, iconSize: Int, backGroundColor: Color, iconTint: Color, padding: Dp) =
    LayeredImage(resId = icon, alpha = iconSize.dp + padding * 2, color = backGroundColor, tint = iconTint, sizing = iconSize.dp)
