/*
 * Splits text into plain runs and matched web links, and attaches a click annotation that reports
 * each link.
 */
package app.ui.text

import android.util.Patterns
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.TextUnit

/** Text whose web links (as Android's WEB_URL pattern finds them) are tappable: a tap hands the link to onClickLink. */
@Composable
fun LinkDetectingText(text: String, modifier: Modifier = Modifier, color: Color, fontSize: TextUnit, onClickLink: (String) -> Unit) {
    // The annotated string is rebuilt only when text changes.
    val annotated = remember(text) {
        buildAnnotatedString {
            // last marks the end of the previous match, so the plain text between links is copied
            // unchanged.
            var last = 0
            val matcher = Patterns.WEB_URL.matcher(text)
            while (matcher.find()) {
                append(text, last, matcher.start())
                val link = matcher.group()
                withLink(LinkAnnotation.Clickable(link) { onClickLink(link) }) { append(link) }
                last = matcher.end()
            }
            // This appends the tail after the final link; text with no links is appended whole
            // here.
            append(text, last, text.length)
        }
    }
    Text(annotated, modifier, color = color, fontSize = fontSize)
}
