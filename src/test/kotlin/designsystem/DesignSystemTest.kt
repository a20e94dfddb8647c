package designsystem

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.bridge.BottomNavigationFragment
import app.auth.bridge.ProfileScreenSetupLambda
import app.config2.NavigationScreen
import com.quasavik.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/**
 * J77: the debug menu's "DesignSystem" opens the design system; its sections show the icon catalogue, the offer
 * form's preview row (app.icons.OfferForm) and open the onboarding's step-done screen.
 */
@RunWith(RobolectricTestRunner::class)
class DesignSystemTest : SignedInScreenTest() {
    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    private fun pick(current: String, section: String) {
        compose.onNode(hasText(current) and hasClickAction()).performClick() // the dropdown's button
        compose.onNodeWithText(section).performClick()
        compose.waitForIdle()
    }

    @Test
    fun debugMenuOpensTheDesignSystemAndItsSections() {
        val activity = compose.activity
        compose.runOnUiThread { activity.globalRouter.router.newRootScreen(NavigationScreen.BottomNavigation.destination) }
        compose.waitForIdle()
        val tabs = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BottomNavigationFragment
        compose.runOnUiThread { ProfileScreenSetupLambda(tabs)() }
        compose.onNodeWithText("DesignSystem").performClick()
        compose.onNodeWithText("Design System").assertExists()

        pick("NoSelected", "Icons")
        assertEquals(2, count("Icons")) // the dropdown's label and the section's title over the catalogue

        pick("Icons", "FullConnectionCard")
        assertEquals(2, count("текст реквеста")) // the preview row's message and its field

        pick("FullConnectionCard", "NewOnboardingFlow")
        compose.onNodeWithText("open Step Done scree").performClick()
        compose.waitUntil(10_000) { count("Task complete") == 1 }
    }
}
