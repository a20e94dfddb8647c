package profilesettings

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.discover3.DiscoverFragment
import app.discover3.WebLinkFragment
import app.navigation.Screen
import com.quasavik.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import settings.SettingsTab
import testing.SignedInScreenTest

/** J64: the settings menu of a signed-in fan; its Language row opens the language page (app.discover3.DiscoverFragment). */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest : SignedInScreenTest() {
    init {
        signedIn.backend.discover.countries[7] = "Spain"
    }

    private val shown get() = compose.run { waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }

    private fun openSettings() {
        compose.runOnUiThread { compose.activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(SettingsTab)) }
        assertTrue(shown is ProfileSettingsFragment)
    }

    @Test
    fun languageRowOpensTheLanguagePage() {
        openSettings()
        compose.onNodeWithText("Language").performScrollTo().performClick()
        val page = shown as DiscoverFragment
        assertEquals(DiscoverFragment.FilterPage.ChooseLanguageFromProfileSettings, page.requireArguments().getSerializable("TYPE"))
    }

    /** J65: Country or region opens the country page, shown, with its search and the backend's countries; a pick is saved on the backend and shown on the row. */
    @Test
    fun countryRowOpensTheCountryPageWhosePickIsSaved() {
        openSettings()
        compose.onNodeWithText(compose.activity.getString(R.string.settings_country_region)).performScrollTo().performClick()
        val page = shown as DiscoverFragment
        assertEquals(DiscoverFragment.FilterPage.ChooseCountryFromProfileSettings, page.requireArguments().getSerializable("TYPE"))
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodesWithText("Spain").fetchSemanticsNodes().isNotEmpty() })
        assertEquals(1f, page.requireView().alpha)
        compose.onNode(hasSetTextAction()).assertExists()

        compose.onNodeWithText("Spain").performClick()
        assertTrue(signedIn.awaitBackend { signedIn.account.countryId == 7 })
        assertTrue(shown is ProfileSettingsFragment)
        // The row shows the saved country once the profile reloads.
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodesWithText("Spain").fetchSemanticsNodes().isNotEmpty() })
    }

    /** J71: the privacy policy opens in the browser; the legal info (and J64's Add community) on the in-app web page. */
    @Test
    fun legalRowsOpenTheirPages() {
        openSettings()
        compose.onNodeWithText("Privacy policy").performScrollTo().performClick()
        val intent = Shadows.shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://company.example/app-policy", intent.action to intent.dataString)
        compose.onNodeWithText("Legal info").performScrollTo().performClick()
        assertEquals("https://company.example/app-legal", (shown as WebLinkFragment).requireArguments().getString("Link"))
        // J64: Add community, the same way.
        openSettings()
        compose.onNodeWithText("Add community").performScrollTo().performClick()
        assertEquals("https://company.example/app-community", (shown as WebLinkFragment).requireArguments().getString("Link"))
    }
}
