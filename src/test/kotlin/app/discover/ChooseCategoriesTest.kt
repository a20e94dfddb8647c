package app.discover

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import app.auth.bridge.BottomTab
import app.prefs.SessionManager
import app.navigation.Screen
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profilesettings.ProfileSettingsFragment
import settings.SettingsTab
import testing.SignedInScreenTest

/** J39: a signed-in fan opens the categories chooser from the settings menu, picks two, saves; the backend holds them and the chooser shows them chosen. */
@RunWith(RobolectricTestRunner::class)
class ChooseCategoriesTest : SignedInScreenTest() {
    init {
        signedIn.backend.discover.categories.apply { put(1, "Music"); put(2, "Sport"); put(3, "Art") }
    }

    @Test
    fun chosenCategoriesAreSavedAndShown() {
        val activity = compose.activity
        val shown = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        // As EditProfileTest: the signed-in profile loaded as the main tabs load it, the settings opened through the router.
        compose.runOnUiThread { ViewModelProvider(activity)[ProfileViewModel::class.java].refreshMyUserProfile {} }
        compose.runOnUiThread { activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(SettingsTab)) }
        assertTrue(shown() is ProfileSettingsFragment)
        val openChooser = {
            compose.onNodeWithText("Create your content").performScrollTo().performClick()
            assertTrue(signedIn.awaitBackend { shown() is DiscoverFragment && compose.onAllNodesWithText("Sport").fetchSemanticsNodes().isNotEmpty() })
        }
        openChooser()
        compose.onNodeWithText("Music").performScrollTo().performClick()
        compose.onNodeWithText("Art").performScrollTo().performClick()
        compose.onNodeWithText("Save").performClick()
        assertTrue(signedIn.awaitBackend { shown() is ProfileSettingsFragment && signedIn.account.categoryIds.isNotEmpty() })
        assertEquals(listOf(1, 3), signedIn.account.categoryIds)
        // Opened again, the chooser starts from the saved categories: a chip beside each one's row.
        openChooser()
        assertTrue(signedIn.awaitBackend { compose.onAllNodesWithText("Music").fetchSemanticsNodes().size == 2 })
        assertEquals(2, compose.onAllNodesWithText("Art").fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodesWithText("Sport").fetchSemanticsNodes().size)
    }

}

/** Discover's "Show All" opens the chooser for the Discover filters: the save sets them and goes back to the home. */
@RunWith(RobolectricTestRunner::class)
class ShowAllCategoriesTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        signedIn.backend.discover.categories.apply { put(1, "Music"); put(2, "Sport") }
    }

    @Test
    fun showAllChoosesTheDiscoverFilters() {
        val activity = compose.activity
        selectTab(BottomTab.Discover)
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodesWithText("Show All").fetchSemanticsNodes().isNotEmpty() })
        compose.onNodeWithText("Show All").performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodesWithText("Sport").fetchSemanticsNodes().size == 1 })
        compose.onNodeWithText("Sport").performScrollTo().performClick()
        compose.onNodeWithText("Save").performClick()
        val filters = ViewModelProvider(activity)[DiscoverViewModel::class.java].filters
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodesWithText("Show All").fetchSemanticsNodes().isNotEmpty() })
        assertEquals(listOf(2), filters.categories.value.map { it.id })
    }
}
