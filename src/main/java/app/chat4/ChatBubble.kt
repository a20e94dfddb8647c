/*
 * Draws a small rounded chip that shows a text label or, while loading, a 14dp spacer instead. Its
 * colours, padding and trailing arrow follow the expanded and highlighted flags. A click handler
 * is attached only when both flags are true, so in every other case onClick is never wired up.
 */
package app.chat4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.design.Dimensions
import app.ui.TintedIcon
import app.ui.loading.thenIf as addIf
import app.ui.loading.createRoundClickable
import app.ui.progress.spacer
import com.quasavik.androidapp.R

object ChatBubble {
    @Composable
    fun ChatBubble(
        text: String = "free",
        expanded: Boolean = false,
        loading: Boolean = false,
        highlighted: Boolean = false,
        onClick: () -> Unit = {},
        modifier: Modifier = Modifier,
    ) {
        // Expanded uses an ivory background with green text, and collapsed uses amber with red
        // text.
        val backgroundColor = if (expanded) ColorPalette.colorIvory else ColorPalette.colorAmber
        // Only the horizontal padding changes with the state: 8dp when expanded, 10dp when
        // collapsed. The vertical padding stays at 3dp.
        val padding = if (expanded) 8.dp else 10.dp
        val shape = Dimensions.roundedShape
        // The bubble is tappable only when both flags are true. For example, expanded true with
        // highlighted false gives a bubble that ignores taps.
        val showRoundClickable = expanded && highlighted

        // Padding comes last in the chain, so the clickable and the clip both cover the padded
        // area, not just the content.
        Row(
            modifier = modifier
                .background(backgroundColor, shape)
                .addIf(showRoundClickable) {
                    createRoundClickable(radius = 30.dp, onClick = onClick)
                }
                .clip(shape)
                .padding(horizontal = padding, vertical = 3.dp)
        ) {
            // While loading, the text and the arrow are both replaced.
            if (loading) {
                spacer(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    size = 14.dp,
                    thickness = 1.5.dp
                )
            } else {
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = if (expanded) ColorPalette.colorGreen else ColorPalette.colorRed,
                    fontSize = 12.sp,
                    fontWeight = y1.z_2.G,
                )
                // This is the same test as showRoundClickable, so the arrow appears exactly when
                // the bubble accepts clicks.
                val showArrow = expanded && highlighted
                if (showArrow) {
                    TintedIcon(
                        R.drawable.ic_arrow_down,
                        ColorPalette.colorGreen,
                        Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 5.dp)
                    )
                }
            }

        }
    }
}
