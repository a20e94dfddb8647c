/*
 * Draws a tappable trash icon on a green, shaped, 70%-opaque background, and calls onClick when it
 * is tapped.
 */
package app.attachfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.design.Dimensions
import com.quasavik.androidapp.R

@Composable
fun DeleteButton(
    iconPadding: Dp = 8.dp,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The modifier order matters: alpha dims both the background and the icon, clip comes before
    // clickable so the ripple stays inside the shape, and padding comes last so the padded area is
    // also tappable.
    Box(
        modifier = modifier
            .alpha(0.7f)
            .background(
                color = ColorPalette.colorGreen,
                shape = Dimensions.spacing8
            )
            .clip(Dimensions.spacing8)
            .clickable(onClick = onClick)
            .padding(iconPadding)
    ) {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_trash),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
