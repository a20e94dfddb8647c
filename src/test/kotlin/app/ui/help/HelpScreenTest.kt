package app.ui.help

import android.content.Intent
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.help.HelpCenterScreen
import app.navigation.Screen
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J70: the help screen opens from the app (as openMainScreen opens it); its first support channel, Telegram, opens its link. */
@RunWith(RobolectricTestRunner::class)
class HelpScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun helpScreenOpensAndAChannelOpensItsLink() {
        val activity = compose.activity
        compose.runOnUiThread { activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(HelpCenterScreen)) }
        compose.waitForIdle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is HelpFragment)
        // The channel buttons have no text: they are the clickable siblings of the support text, less the feedback row.
        compose.onAllNodes(
            hasClickAction() and hasAnySibling(hasText("If you have any problems", substring = true)) and
                !hasText("Give us feedback", substring = true)
        ).onFirst().performScrollTo().performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://t.me/acmeapp_bot", opened.dataString)
    }
}
