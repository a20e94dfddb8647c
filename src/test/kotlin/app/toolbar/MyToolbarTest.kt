/*
 * Renders two toolbar composables alone, with lambdas that count calls, and checks which callback
 * each tap reaches.
 */
package app.toolbar

import android.content.Context
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.quasavik.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import testing.ComposeUiRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The screens' toolbars: back leaves the screen, the end button of the log-in toolbar opens sign-up. */
@RunWith(RobolectricTestRunner::class)
class MyToolbarTest {
    @get:Rule
    val compose = ComposeUiRule()

    @Test
    fun simpleToolbarShowsTitleAndGoesBack() {
        var backs = 0
        compose.setContent { ToolbarFactory.showSimpleToolbar(onBackClick = { backs++ }, title = "Help") }
        compose.onNodeWithText("Help").assertExists()
        // Back is found by its content description "back", not by text.
        compose.onNodeWithContentDescription("back").performClick()
        assertEquals(1, backs)
    }

    @Test
    fun actionToolbarRunsItsButtonNotBack() {
        var clicks = 0
        var backs = 0
        // The second lambda counts taps on the end button and the third counts back presses, as
        // the asserts below expect.
        compose.setContent { MyToolbar(R.string.sign_up, { clicks++ }, { backs++ }) }
        val label = ApplicationProvider.getApplicationContext<Context>().getString(R.string.sign_up)
        compose.onNodeWithText(label).performClick()
        assertEquals(1, clicks)
        // Zero here shows the button tap did not also trigger back.
        assertEquals(0, backs)
    }
}
