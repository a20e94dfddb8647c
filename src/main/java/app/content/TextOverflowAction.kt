/*
 * Text layout callback: if the text overflows its width, the font size is scaled by 0.9 (20.sp
 * becomes 18.sp). If it fits, overflowed is set to true.
 */
package app.content

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit

class TextOverflowAction(
    val fontSize: MutableState<TextUnit>,
    val overflowed: MutableState<Boolean>
) : (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) {
        val overflow = layoutResult.didOverflowWidth
        when {
            !overflow -> overflowed.value = true
            // shrink the font until the text fits horizontally
            else -> fontSize.value *= 0.9
        }
    }
}
