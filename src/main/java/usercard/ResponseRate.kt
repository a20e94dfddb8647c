/*
 * Shows a user's response rate as one row of text: a red label chosen by whether the percentage is
 * zero and, only when the percentage is positive, the figure after it in ivory at a heavier
 * weight.
 */
package usercard

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.text.UiText
import app.text.StyledText
import com.quasavik.androidapp.R

@Composable
fun ResponseRate(percentage: Int, modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        StyledText(
            text = if (percentage == 0) {
                UiText.fromResource(R.string.no_responses_yet)
            } else {
                UiText.fromResource(R.string.response_rate)
            },
            color = ColorPalette.colorRed,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
        if (percentage > 0) {
            StyledText(
                text = UiText.fromString(" $percentage%"),
                color = ColorPalette.colorIvory,
                fontSize = 13.sp,
                fontWeight = FontWeight.Black
            )
        }
    }
}
