/*
 * Places the name and the optional badge in a Row, both centred vertically, and sizes the name so
 * that a long name shortens before the badge is squeezed out.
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
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.badge.VerifiedBadge

/** A user's name, ellipsized to [maxLines], with the verified badge after it when [isVerified] (My Connections rows). */
@Composable
fun UserNameText(name: String, fontSize: TextUnit, color: Color, isVerified: Boolean, maxLines: Int, modifier: Modifier = Modifier, fontWeight: FontWeight? = null) {
    Row(modifier) {
        // weight(1f, false) measures the name after the badge and lets it take at most the width
        // that is left, without filling it. A short name therefore keeps the badge right beside
        // it, while a long one is ellipsized.
        Text(name, Modifier.align(Alignment.CenterVertically).weight(1f, false), color, fontSize, fontWeight = fontWeight, overflow = TextOverflow.Ellipsis, maxLines = maxLines)
        if (isVerified) VerifiedBadge(Modifier.align(Alignment.CenterVertically).padding(start = 4.dp).size(16.dp))
    }
}
