/*
 * Renders welcomeScreen with callbacks that each add a label to a list. It clicks the three
 * visible choices and checks that each click ran its own callback once, in click order. The debug
 * callback is never triggered, so its label must not appear.
 */
package app.welcome

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComposeUiRule

/** J1: the welcome screen offers sign up, log in and the promo code, each opening its own way on. */
@RunWith(RobolectricTestRunner::class)
class WelcomeScreenTest {
    @get:Rule
    val compose = ComposeUiRule()

    @Test
    fun eachChoiceOpensItsOwnWay() {
        val opened = mutableListOf<String>()
        compose.setContent {
            welcomeScreen(
                openSignUp = { opened += "sign up" },
                openLogIn = { opened += "log in" },
                openPromocodeDialog = { opened += "promo" },
                onDebugMenuClick = { opened += "debug" },
            )
        }
        // The tagline's presence confirms the screen rendered before anything is clicked.
        compose.onNodeWithText("Ask creators for anything").assertExists()
        // substring = true lets the match find the button even if it carries more words.
        compose.onNodeWithText("Sign up", substring = true).performClick()
        compose.onNodeWithText("Log in", substring = true).performClick()
        compose.onNodeWithText("I HAVE A PROMO CODE").performClick()
        // An exact list also proves the debug callback did not fire and that no click ran twice.
        assertEquals(listOf("sign up", "log in", "promo"), opened)
    }
}
