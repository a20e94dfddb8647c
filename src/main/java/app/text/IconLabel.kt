/*
 * Lays out a text label in one row with an optional verified badge after it, both centred
 * vertically. The text gives up space to the badge rather than pushing the badge off the row.
 */
package app.text

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.badge.VerifiedBadge

@Composable
fun showIconLabel(
    text: String,
    fontSize: TextUnit,
    color: Color,
    verified: Boolean,
    maxLines: Int = Int.MAX_VALUE,
    modifier: Modifier = Modifier,
    badgeStart: Dp = 8.dp,
    fontWeight: FontWeight? = null
) {
    Row(modifier = modifier) {
        // weight(1f, false) lets the text shrink to leave room for the badge without filling the
        // row, so the badge sits right after short text while long text ellipsizes within
        // maxLines.
        Text(
            text = text,
            color = color,
            fontSize = fontSize,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f, false).align(Alignment.CenterVertically),
            fontWeight = fontWeight
        )

        if (verified) {
            VerifiedBadge(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = badgeStart)
                    .size(16.dp),
            )
        }
    }
}
