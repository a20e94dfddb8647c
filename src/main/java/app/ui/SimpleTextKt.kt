/*
 * Renders a label as small white text on a rounded light-blue pill that calls onClick when tapped.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions

@Composable
fun showSimpleText(text: String, onClick: () -> Unit = {}) {
    // Order matters here. background paints the shape, clip then bounds the click ripple to it,
    // and padding after clickable keeps the padded area tappable.
    Row(
        modifier = Modifier
            .background(ColorPalette.colorLightBlue, shape = Dimensions.cornerShape)
            .clip(Dimensions.cornerShape)
            .clickable { onClick() }
            .padding(
                vertical = 8.dp, horizontal = 16.dp
            )
    ) {
        Text(
            text = text,
            color = androidx.compose.ui.graphics.Color.White,
            fontSize = 12.sp
        )
    }
}
