/*
 * Renders a one-line replies label: a positive count is shown as a white number followed by a
 * localized "replies" word, while zero shows a red localized "no replies" text instead.
 */
package app.membership

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import y1.z_2 as FontWeight
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.text.StyledText
import app.text.UiText
import com.quasavik.androidapp.R

@Composable
fun RepliesIndicator(count: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        // A negative count also skips the number, but it still falls to the white " replies"
        // branch below, because only zero selects the red text.
        if (count > 0) {
            StyledText(
                text = UiText.of("$count"),
                color = ColorPalette.colorWhite,
                fontSize = 14.sp,
                fontWeight = FontWeight.H
            )
        }
        // The leading space separates the word from the number; for example, a count of 3 renders
        // "3" followed by " replies".
        StyledText(
            text = UiText.of(if (count == 0) stringResource(R.string.no_replies) else " ${stringResource(R.string.replies)}"),
            color = if (count == 0) ColorPalette.colorRed else ColorPalette.colorWhite,
            fontSize = 14.sp,
            fontWeight = FontWeight.E
        )
    }
}
