/*
 * Renders three Buttons in one Column, two locked and one active, each adding the state passed to
 * its onClick to a shared list. The locked ones are tapped first and the list must still be empty,
 * which covers locking for both the default and the dismiss-filled config; the final tap must then
 * add exactly ACTIVE.
 */
package app.content

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.resources.StringResource
import app.ui.state.ActiveState
import app.ui.state.ButtonConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import testing.ComposeUiRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's Button: a locked button (filled or outlined) ignores taps; an active one hands its state to the action. */
@RunWith(RobolectricTestRunner::class)
class ButtonTest {
    @get:Rule
    val compose = ComposeUiRule()

    @Test
    fun lockedButtonIgnoresTapsActiveOneRunsItsAction() {
        val clicks = mutableListOf<ActiveState>()
        compose.setContent {
            Column {
                Button(text = StringResource.of("Locked"), onClick = { clicks += it }, initialState = ActiveState.LOCKED)
                Button(
                    config = ButtonConfig.StyledButtonConfig.DismissFilledButtonConfig,
                    text = StringResource.of("Outlined"),
                    onClick = { clicks += it },
                    initialState = ActiveState.LOCKED,
                )
                // No initialState is given, so this button starts in the default state, which the
                // last assertion expects to be ACTIVE.
                Button(text = StringResource.of("Go"), onClick = { clicks += it })
            }
        }
        compose.onNodeWithText("Locked").performClick()
        compose.onNodeWithText("Outlined").performClick()
        assertEquals(emptyList<ActiveState>(), clicks)
        compose.onNodeWithText("Go").performClick()
        assertEquals(listOf(ActiveState.ACTIVE), clicks)
    }
}
