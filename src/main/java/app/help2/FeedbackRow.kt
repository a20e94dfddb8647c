/*
 * Draws the help screen's feedback row: a card-shaped clickable row with a leading illustration, a
 * title and description that fill the middle, and a trailing arrow. The caller supplies outer
 * spacing through the modifier and the tap action through onClick. The click handler is wrapped
 * and remembered so the row keeps the same handler object across recompositions until onClick
 * changes.
 */
package app.help2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import com.quasavik.androidapp.R

object FeedbackRow {

    /**
     * Provides the feedback clickable row.
     *
     * @param onClick Callback invoked on row tap.
     */
    @Composable
    fun showFeedbackRow(modifier: Modifier = Modifier, onClick: () -> Unit) {
        // Modifier order matters: the background is drawn in the card shape, clip then bounds the
        // click ripple to that shape, and padding comes last so the whole card, padding included,
        // takes taps.
        Row(
            modifier = modifier
                .background(ColorPalette.AccentBackground, AppShapes.Card)
                .clip(AppShapes.Card)
                .clickable(onClick = remember(onClick) { InvokeThenUnitLambda(onClick) })
                .padding(16.dp)
        ) {
            // A null content description leaves this decorative image out of accessibility
            // announcements.
            Image(
                painter = painterResource(id = R.drawable.image_help_give_us_feedback),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically)
            )

            // weight(1f) gives the text column all width left over by the two images, so long text
            // wraps instead of pushing the arrow off the row.
            Column(modifier = Modifier.padding(start = 16.dp).weight(1f)) {
                Text(
                    text = "Give us feedback",
                    color = ColorPalette.TextBlack,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = "Do you have ideas that could make Brightlane better? Post your feedback and vote for the best ideas here. ",
                    modifier = Modifier.padding(top = 4.dp),
                    color = ColorPalette.TextBlack,
                    fontSize = 14.sp
                )
            }

            // The start padding keeps the arrow clear of the wrapped description text.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 19.dp)
            )
        }
    }
}
