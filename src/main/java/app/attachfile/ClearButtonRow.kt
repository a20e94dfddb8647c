/*
 * Draws a horizontal line with a small clear icon at its right end, spanning the full width inside
 * 16dp side padding. The line takes whatever width the 16dp icon leaves, and tapping the icon
 * calls onClick, which does nothing by default.
 */
package app.attachfile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple as rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.theme.rippleRadius
import app.ui.Divider
import com.quasavik.androidapp.R

@Composable
fun ClearButtonRow(
    size: Float,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // As the only weighted child, the Column gets all the leftover width; the 2f value would
        // only matter next to other weighted children.
        Column(
            modifier = Modifier
                .weight(2f)
                .align(Alignment.CenterVertically)
        ) {
            Divider(size, Modifier, ColorPalette.colorIvory)
        }

        // The interaction source is remembered so it survives recomposition, and the unbounded
        // ripple uses rippleRadius instead of being clipped to the icon's 16dp bounds.
        Image(
            painter = painterResource(R.drawable.ic_clear),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(bounded = false, radius = rippleRadius),
                    onClick = onClick
                )
        )
    }
}
