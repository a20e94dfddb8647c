/*
 * Draws a 50dp button filled with the close-button background and clipped to the same shape, with
 * the big close icon centred in it. A tap calls onClose, which does nothing by default.
 * ClearButtonContent wraps this function to replay the arguments it was first given.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.ColorPalette as AppColors
import app.design.Dimensions as AppShapes
import com.quasavik.androidapp.R

@Composable
fun ClearButton(modifier: Modifier = Modifier, onClose: () -> Unit = {}) {
    // The caller's modifier comes first in the chain. Clipping comes before clickable, so the
    // press ripple stays inside the button shape.
    Box(
        modifier = modifier
            .size(50.dp)
            .background(AppColors.closeButtonBackground, AppShapes.closeButton)
            .clip(AppShapes.closeButton)
            .clickable { onClose() }
    ) {
        Image(
            painter = painterResource(R.drawable.ic_close_big),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
