/*
 * Starts MainActivity under Robolectric against a stub backend that already holds a session for
 * the stored token, then inspects the bottom-navigation fragment it shows. The server URL,
 * tutorial flag and token are all written before the activity is built, so they are in place when
 * it starts. The checks compare the menu items, the child fragment tags and the one visible child
 * against BottomTab's entries, in the same order.
 */
package app.auth.bridge

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.prefs.SessionManager
import com.quasavik.androidapp.App
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend

/** J11: a signed-in start opens the bottom bar with its four tabs, the feed tab selected. */
@RunWith(RobolectricTestRunner::class)
class BottomBarTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun aSignedInStartShowsTheTabs() {
        val session = SessionManager(ApplicationProvider.getApplicationContext<App>())
        // commit() writes synchronously, unlike apply(), so the values are stored before the next
        // line runs.
        session.prefs.edit().putString("server_url", backend.start()).putBoolean("tutorial_was_shown", true).commit()
        val account = backend.addAccount("fan@example.com", "secret1")
        backend.sessions += StubBackend.Session(account, "token1", Long.MAX_VALUE, "refresh1")
        session.saveToken("token1")

        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            // The cast fails the test at once if the container holds any other fragment.
            val bar = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BottomNavigationFragment
            assertEquals(BottomTab.entries.map { it.tabId }, (0 until 4).map { bar.binding.bottomNavigation.menu.getItem(it).itemId })
            assertEquals(BottomTab.entries.map { it.icon.screenKey }, bar.childFragmentManager.fragments.map { it.tag })
            assertEquals(BottomTab.RalteNix, BottomTab.fromId(bar.binding.bottomNavigation.selectedItemId))
            // Exactly one child fragment may be visible: the feed tab's, looked up by its screen
            // key.
            assertEquals(listOf(bar.childFragmentManager.findFragmentByTag(BottomTab.RalteNix.icon.screenKey)), bar.childFragmentManager.fragments.filter { !it.isHidden })
        }
    }
}
