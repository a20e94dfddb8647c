/*
 * Shows the server picker with the default URL list and a current URL, then picks one server and
 * types another. Each callback appends to its own list, so the asserts check both the exact string
 * passed and that each callback fired exactly once.
 */
package app.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.config2.ApiEndpoints
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComposeUiRule

/** J76: the server picker offers every stored URL but the current one, and hands on the one picked or typed. */
@RunWith(RobolectricTestRunner::class)
class ServerSelectionScreenTest {
    @get:Rule
    val compose = ComposeUiRule()

    @Test
    fun offersTheOtherServersAndHandsOnThePickedOrTypedOne() {
        val current = "https://api.service.example/"
        val picked = mutableListOf<String>()
        val added = mutableListOf<String>()
        compose.setContent {
            ServerSelectionScreen.serverSelectionScreen(
                currentUrl = current,
                urls = mutableStateOf(ApiEndpoints.DEFAULT_SERVER_URLS),
                onSelect = { picked += it },
                onUrlSubmit = { added += it },
                firebaseFCMToken = mutableStateOf(null),
                copyToken = {},
            )
        }
        // Exactly one match means the current URL is not repeated among the choices.
        compose.onAllNodesWithText(current).assertCountEquals(1)
        // Scrolling first keeps the click working when the entry lies outside the visible part of
        // the list.
        compose.onNodeWithText("https://api-venus.service.example/").performScrollTo().performClick()
        compose.onNode(hasSetTextAction()).performScrollTo().performTextInput("http://127.0.0.1:8080/")
        // More than one node may carry "Add server"; filterToOne keeps the single clickable one
        // and fails if there are none or several.
        compose.onAllNodesWithText("Add server").filterToOne(hasClickAction()).performScrollTo().performClick()
        assertEquals(listOf("https://api-venus.service.example/"), picked)
        // The typed URL must arrive exactly as entered.
        assertEquals(listOf("http://127.0.0.1:8080/"), added)
    }
}
