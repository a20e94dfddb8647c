/*
 * Draws a square icon button with a translucent green background, clipped to the unboundedSize
 * shape. The size parameter is read as dp. Clicks are wired only when a callback exists and the
 * optional enabled state allows them.
 */
package app.attachfile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.loading.thenIf as addIf
import app.ui.loading.thenIfNotNull as addIfNotNull

@Composable
fun IconButton(
    @DrawableRes iconRes: Int,
    size: Float,
    iconPadding: Dp? = null,
    insidePaddingValue: PaddingValues,
    isEnabled: State<Boolean>? = null,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // With isEnabled null and onClick set, the button is clickable. With isEnabled.value false, or
    // onClick null, it is not.
    val isClickable = (isEnabled == null || isEnabled.value) && onClick != null
    // insidePaddingValue is applied after clip and clickable, so it shrinks the icon area without
    // shrinking the touch area.
    Box(
        modifier = modifier
            .size(size.dp)
            .background(ColorPalette.colorGreen.copy(alpha = 0.7f), Dimensions.unboundedSize)
            .clip(Dimensions.unboundedSize)
            .addIf(isClickable) {
                // When isClickable is false no clickable modifier is added, so the button shows no
                // ripple and takes no clicks.
                clickable(onClick = OptionalCallbackAction(onClick))
            }
            .padding(insidePaddingValue)
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).addIfNotNull(iconPadding) { size(iconPadding!!) }
        )
    }
}
