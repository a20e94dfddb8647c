package deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.auth.bridge.BottomTab
import app.navigation.ScreenFactory
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SecurityTab

/** N2: a deep link MainActivity is started with, routed as the bottom bar routes it, opens its tab with its screens queued on it. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @Test
    fun anOpenTabLinkQueuesItsScreensOnItsTab() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://openTab/tab3/security"))
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            activity.deepLinkRouter.route(activity.intent)
            shadowOf(Looper.getMainLooper()).idle()
            val tabs = activity.bottomNavigationViewModel
            // The bar's SelectedTabObserver selects this tab and replays the queued screens on the tab's router.
            assertEquals(BottomTab.MyConnections, tabs.selectedTab.value)
            assertEquals(listOf(ScreenFactory.replaceScreen(SecurityTab).screenKey), tabs.pendingScreens.map { it.first.screenKey })
        }
    }
}
