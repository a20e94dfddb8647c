package app.ui.refresh

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import org.junit.Assert.assertEquals
import org.junit.Rule
import testing.ComposeUiRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Pulling a list down past the trigger and letting go reloads it; a short pull does not. */
@RunWith(RobolectricTestRunner::class)
class SwipeRefreshContainerTest {
    /** The compose rule starts a ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val compose = ComposeUiRule()

    @Test
    fun pullDownRefreshesOnlyPastTheTrigger() {
        var refreshes = 0
        compose.setContent {
            swipeToRefreshContainer(onRefresh = { refreshes++ }) {
                Box(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) { Text("items") }
            }
        }
        compose.onRoot().performTouchInput { swipeDown(startY = top, endY = top + 20f) }
        compose.waitForIdle()
        assertEquals(0, refreshes)
        compose.onRoot().performTouchInput { swipeDown(startY = top, endY = bottom) }
        compose.waitForIdle()
        assertEquals(1, refreshes)
    }
}
