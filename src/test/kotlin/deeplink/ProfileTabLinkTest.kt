package deeplink

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.auth.bridge.BottomNavigationFragment
import app.fragment.BaseContainerFragment
import app.prefs.SessionManager
import app.result.NetworkResult
import app.ui.bindphone.BindPhoneFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInBackend

/** N2, the way into J6, J8, J37 and J40: a link to a screen on My Profile that opens the app shows that screen over the loaded own profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabLinkTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    @Test
    fun aLinkOpeningTheAppShowsItsScreenOverTheProfile() {
        testing.unstickComposeMain()
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        val link = Intent(signedIn.app, MainActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse("exampleapp://openTab/tab4/phone"))
        ActivityScenario.launch<MainActivity>(link).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            val tabScreen = {
                val bar = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BottomNavigationFragment
                (bar?.currentTabFragment as? BaseContainerFragment<*>)?.getCurrentFragment()
            }
            assertTrue(signedIn.awaitBackend {
                compose.waitForIdle()
                activity.userViewModel.getMyUserProfileLiveData().value is NetworkResult.Success && tabScreen() is BindPhoneFragment
            })
            compose.waitForIdle()
            assertTrue(tabScreen().toString(), tabScreen() is BindPhoneFragment)
            // The profile is beneath it.
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(signedIn.awaitBackend { compose.waitForIdle(); tabScreen() is app.profile3.ProfileFragment })
        }
    }
}
