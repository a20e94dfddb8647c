package app.ui

import androidx.compose.runtime.mutableStateOf
import app.ui.state.ActiveState
import org.junit.Assert.assertEquals
import org.junit.Test

/** A field's button turns active only once the typed text has a non-blank character. */
class TextChangeHandler2Test {
    @Test
    fun blankTextKeepsTheButtonInactive() {
        val text = mutableStateOf("")
        val active = mutableStateOf(ActiveState.LOCKED)
        val onChange = TextChangeHandler2(text, active)

        onChange("  ")
        assertEquals("  ", text.value)
        assertEquals(ActiveState.NOT_ACTIVE, active.value)

        onChange(" a")
        assertEquals(ActiveState.ACTIVE, active.value)
    }
}
