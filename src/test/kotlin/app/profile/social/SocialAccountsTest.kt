package app.profile.social

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.config2.NavigationScreen
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.managers.toasts.BannerController
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInScreenTest

/** J40: the social accounts screen (the app's socialMedia link) links Facebook through its page (a code used twice is refused, as a banner says) and unlinks it again. */
@RunWith(RobolectricTestRunner::class)
class SocialAccountsTest : SignedInScreenTest() {
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Taps the row's action icon: the narrowest clickable beside [text], on its line. */
    private fun tapActionOf(text: String) {
        val row = compose.onNodeWithText(text, useUnmergedTree = true).fetchSemanticsNode().boundsInWindow
        val clickables = compose.onAllNodes(hasClickAction())
        val icon = clickables.fetchSemanticsNodes().map { it.boundsInWindow }.withIndex()
            .filter { it.value.left >= row.right && it.value.top < row.bottom && it.value.bottom > row.top }.minBy { it.value.width }
        clickables[icon.index].performClick()
    }

    @Test
    fun linksAndUnlinksFacebook() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://openTab/tab4/socialMedia"))
        // The main tabs (the start screen here is the tutorial), then the link, which opens the screen on the profile tab.
        compose.runOnUiThread { compose.activity.globalRouter.router.newRootScreen(NavigationScreen.BottomNavigation.destination) }
        compose.runOnUiThread { compose.activity.deepLinkRouter.route(link) }
        compose.waitUntil(10_000) { shown("Facebook") && shown("Not connected") }

        tapActionOf("Facebook")
        var page: Intent? = null
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); page = shadowOf(compose.activity).nextStartedActivity; page != null }
        // The browser: the fan signs in at the network as fan@..., which sends them back to the app with a code.
        val pageUrl = page!!.data!!.buildUpon().appendQueryParameter("email", "fan@example.com").build().toString()
        val back = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(pageUrl).build()).execute()
            .use { it.header("Location")!! }
        compose.runOnUiThread { compose.activity.deepLinkRouter.route(Intent(Intent.ACTION_VIEW, Uri.parse(back))) }
        compose.waitUntil(10_000) { shown("fan") && shown("Connected") }
        assertEquals(setOf("facebook"), signedIn.account.socials.keys)
        // The same code again (the page's link opened twice) is refused: the refusal shows in the top banner.
        val earlier = BannerController.instance?.view
        val banner = { BannerController.instance?.view?.takeIf { it !== earlier }?.findViewById<TextView>(R.id.subTitle)?.text?.toString() }
        compose.runOnUiThread { compose.activity.deepLinkRouter.route(Intent(Intent.ACTION_VIEW, Uri.parse(back))) }
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); banner() == "Invalid code" }

        tapActionOf("fan")
        compose.waitUntil(10_000) { !shown("fan") && shown("Facebook") && !shown("Connected") }
        assertEquals(emptySet<String>(), signedIn.account.socials.keys)
    }
}
