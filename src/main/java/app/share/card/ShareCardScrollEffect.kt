/*
 * Animates the scroll to half of maxValue; e.g. maxValue 400 and value 50 scroll by 150.
 */
package app.share.card

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

suspend fun ShareCardScrollEffect(scrollState: ScrollState) {
    val maxHeight = scrollState.maxValue / 2
    val scrollY = scrollState.value
    scrollState.animateScrollBy((maxHeight - scrollY).toFloat())
}
