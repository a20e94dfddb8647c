/*
 * Shows a small caption under a text field, choosing one CounterState from the current length and
 * using it for both wording and colour.
 */
package app.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

@Composable
fun CounterTextField(
    maxLength: Int,
    actualTextLength: Int,
    modifier: Modifier = Modifier
) {
    val counterState = when {
        actualTextLength == 0 -> CounterState.NO_TEXT
        // Checked after the zero case, so empty text always shows NO_TEXT, and lengths past
        // maxLength count as reached.
        actualTextLength >= maxLength -> CounterState.TEXT_EQUALS_MAX
        else -> CounterState.TEXT_ENTERED
    }
    val text: String = when (counterState) {
        CounterState.NO_TEXT -> "Maximum $maxLength characters long"
        CounterState.TEXT_ENTERED -> {
            // With maxLength 50 and 12 characters this gives "38 symbols left".
            val remainder = maxLength - actualTextLength
            "$remainder symbols left"
        }
        CounterState.TEXT_EQUALS_MAX -> "Max reached"
    }
    Text(
        text = text,
        modifier = modifier,
        color = counterState.color,
        fontSize = 11.sp
    )
}
