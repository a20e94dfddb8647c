package app.events

import androidx.compose.runtime.MutableState

/** The price field's edits: [text] as typed, [count] its whole-dollar value (null while it isn't a number). */
object EventParams {
    fun applyText(text: MutableState<String>, count: MutableState<Int?>, value: String) {
        text.value = value
        count.value = value.trim().toIntOrNull()
    }
}
