package app.ui.suspended

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.navigation.Screen
import app.screens.UnavailableScreens
import app.welcome.WelcomeFragment
import com.quasavik.androidapp.App
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J10: the suspended-account screen; with no session stored, "Back to main page" makes the welcome screen the root. */
@RunWith(RobolectricTestRunner::class)
class SuspendedScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun signedOutBackToMainPageOpensWelcome() {
        val activity = compose.activity
        val c = (activity.application as App).generatedComponent() as AppComponent
        // The activity's tab state, made as ViewModelFactory makes it; its `by viewModels()` finds it in the store.
        ViewModelProvider(activity, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = BottomNavigationViewModel(
                c.sessionManager(), c.exoPlayerProvider.get(), c.settingsProvider.get(), AppComponent.preferencesProvider(c),
            ) as T
        })[BottomNavigationViewModel::class.java]
        val shown = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        compose.runOnUiThread { activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(UnavailableScreens.UNAVAILABLE)) }
        // FragmentInjectorImpl's field; no token is stored.
        (shown() as SuspendedFragment).sessionManager = c.sessionManager()
        compose.onNodeWithText("Back to main page").performClick()
        assertTrue(shown() is WelcomeFragment)
    }
}
