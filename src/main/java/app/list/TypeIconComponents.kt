/*
 * Draws a charge reason's icon as a 40.dp tile, clipped to the shared icon shape and filled with
 * the icon background color, with the reason's drawable centered inside. The outer box only
 * applies the caller's modifier, such as renderItem's vertical centering.
 */
package app.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.ColorPalette.colorIconBackground
import app.design.Dimensions.iconShape
import charges.ChargeListItem

@Composable
fun renderTypeIcon(
    type: ChargeListItem.ChargeReason,
    modifier: Modifier = Modifier
) {

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
        // clip comes before background so the fill takes the icon shape instead of a rectangle.
        Box(
            modifier = Modifier.clip(iconShape).size(40.dp).background(colorIconBackground)
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                modifier = Modifier
                    .align(Alignment.Center),
                painter = painterResource(type.iconRes),
                contentDescription = null
            )
        }
    }
}
