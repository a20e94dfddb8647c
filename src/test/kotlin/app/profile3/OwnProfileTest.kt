package app.profile3

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.auth.bridge.BottomNavigationFragment
import app.auth.bridge.BottomTab
import app.prefs.SessionManager
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubBackend

/** J32: signed in, the profile tab opens the user's own profile (ProfileFragment through YourAccountScreen), its header naming the user. */
@RunWith(RobolectricTestRunner::class)
class OwnProfileTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun theProfileTabShowsTheOwnName() {
        val session = SessionManager(ApplicationProvider.getApplicationContext())
        session.prefs.edit().putString("server_url", backend.start()).putBoolean("tutorial_was_shown", true).commit()
        val account = backend.addAccount("fan@example.com", "secret1", "Ann", "Lee")
        backend.sessions += StubBackend.Session(account, "token1", Long.MAX_VALUE, "refresh1")
        session.saveToken("token1")

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var bar: BottomNavigationFragment
            scenario.onActivity {
                bar = it.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BottomNavigationFragment
                bar.binding.bottomNavigation.selectedItemId = BottomTab.MyProfile.tabId
            }
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Ann Lee").fetchSemanticsNodes().isNotEmpty() }
            val tab = bar.childFragmentManager.findFragmentByTag(BottomTab.MyProfile.icon.screenKey)!!
            val profile = tab.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
            assertEquals(OwnershipType.YOUR, profile.accountType)
            assertEquals(account.id, profile.userId)
        }
    }
}
