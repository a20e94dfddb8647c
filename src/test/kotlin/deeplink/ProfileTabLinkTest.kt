package deeplink

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth.screen.AuthFragment
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import app.auth.bridge.BottomNavigationFragment
import app.fragment.BaseContainerFragment
import app.fragment.ProfileStateObserver
import app.loading.LoadingScreen
import app.navigation.ScreenFactory
import app.screens.IWillDoItLaterNavigation
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.androidx.FragmentScreen
import app.prefs.SessionManager
import app.result.NetworkResult
import app.user.UserResponse
import app.ui.bindphone.BindPhoneFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInBackend
import ui.invite.InviteFragment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** N2, the way into J6, J8, J37 and J40: a link to a screen on My Profile that opens the app shows that screen over the loaded own profile. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabLinkTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    /** Starts the app with the link to My Profile's [screen]; [then] goes on with the activity and the tab's top screen. */
    private fun openLink(screen: String, then: (MainActivity, () -> Fragment?) -> Unit) {
        testing.unstickComposeMain()
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        val link = Intent(signedIn.app, MainActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse("exampleapp://openTab/tab4/$screen"))
        ActivityScenario.launch<MainActivity>(link).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            val tabScreen = {
                val bar = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BottomNavigationFragment
                (bar?.currentTabFragment as? BaseContainerFragment<*>)?.getCurrentFragment()
            }
            then(activity, tabScreen)
        }
    }

    @Test
    fun aLinkOpeningTheAppShowsItsScreenOverTheProfile() {
        signedIn.backend.addPost(signedIn.account, "My first post")
        openLink("phone") { activity, tabScreen ->
            assertTrue(signedIn.awaitBackend {
                compose.waitForIdle()
                activity.userViewModel.getMyUserProfileLiveData().value is NetworkResult.Success && tabScreen() is BindPhoneFragment
            })
            compose.waitForIdle()
            assertTrue(tabScreen().toString(), tabScreen() is BindPhoneFragment)
            // The profile is beneath it, its wall listing the own posts.
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(signedIn.awaitBackend { compose.waitForIdle(); tabScreen() is app.profile3.ProfileFragment })
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("My first post")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** The tab's observer (a new one, as on a cold start) counts the tab's pending change as shown: a success that comes while a screen is being opened over the loading placeholder leaves that screen. */
    @Test
    fun aSuccessLeavesTheScreenBeingOpenedOverTheLoadingScreen() = overTheLoadingScreen { success, tab ->
        compose.runOnUiThread {
            // The router has applied the link's screen, whose fragment transaction is not run yet, when the success comes.
            tab.navigator.applyCommands(arrayOf(Forward(ScreenFactory.replaceScreen(IWillDoItLaterNavigation(false)))))
            ProfileStateObserver(tab)(success)
        }
    }

    /** A cold start loads the profile twice: the second load's states, coming before the router has run the first success's profile and the link's screen queued after it, leave that screen on top. */
    @Test
    fun aReloadBeforeTheRouterOpensTheProfileLeavesTheLinksScreen() = overTheLoadingScreen { success, tab ->
        val observer = ProfileStateObserver(tab)
        compose.runOnUiThread {
            observer(success)
            tab.getNavigatorHolder().router.navigateTo(ScreenFactory.replaceScreen(IWillDoItLaterNavigation(false)))
            observer(NetworkResult.Loading(null))
        }
        compose.waitForIdle()
        compose.runOnUiThread { observer(success) }
    }

    /** Opens the phone link, puts the loading placeholder back as the profile tab's root and runs [events] with the loaded profile; the phone screen is then on top. */
    private fun overTheLoadingScreen(events: (NetworkResult<UserResponse>, BaseContainerFragment<*>) -> Unit) = openLink("phone") { activity, tabScreen ->
        val profile = activity.userViewModel.getMyUserProfileLiveData()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); profile.value is NetworkResult.Success && tabScreen() is BindPhoneFragment })
        val tab = compose.runOnIdle { tabScreen()!!.parentFragment as BaseContainerFragment<*> }
        compose.runOnUiThread { tab.getNavigatorHolder().router.newRootScreen(FragmentScreen(fragmentCreator = LoadingScreen)) }
        compose.waitForIdle()
        events(profile.value!!, tab)
        compose.waitForIdle()
        assertTrue(tabScreen().toString(), tabScreen() is BindPhoneFragment)
    }

    /** J6: the number typed after the profile's country code gets a texted code; a wrong code is refused, the right one binds the number. */
    @Test
    fun aPhoneNumberIsConfirmedWithTheTextedCode() {
        signedIn.backend.discover.countries[7] = "United Kingdom"
        signedIn.backend.discover.phoneCodes[7] = 44
        signedIn.account.countryId = 7
        openLink("phone") { activity, _ ->
            assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodes(hasText("+ 44")).fetchSemanticsNodes().isNotEmpty() })
            compose.onNode(hasSetTextAction() and hasAnyAncestor(hasAnyDescendant(hasText("+ 44")))).performTextInput("7700900123")
            compose.onNodeWithText("Continue").performClick()
            assertTrue(signedIn.awaitBackend { compose.waitForIdle(); activity.findViewById<EditText>(R.id.smsEnterView) != null })
            val pin = activity.findViewById<EditText>(R.id.smsEnterView)
            compose.runOnIdle { pin.setText("000000") }
            fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
            val codeScreen = all(activity.supportFragmentManager).filterIsInstance<AuthFragment>().single()
            assertTrue(signedIn.awaitBackend { compose.waitForIdle(); codeScreen.errorFlag.value == true })
            assertNull(signedIn.account.phone)
            // Typed anew, the field animates each digit in and hands the code on when the last one is in; a code that
            // begins with a zero is sent as typed.
            signedIn.backend.read { signedIn.backend.smsCodes["447700900123"] = "012345" }
            compose.runOnIdle { pin.setText(""); pin.append("012345") }
            assertTrue(signedIn.awaitBackend { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); signedIn.account.phone == "447700900123" })
        }
    }

    /** J6: a bound number shows after its country code, digits like the code's later in the number kept. */
    @Test
    fun aBoundNumberShowsWithoutItsCountryCode() {
        signedIn.backend.discover.countries[7] = "United Kingdom"
        signedIn.backend.discover.phoneCodes[7] = 44
        signedIn.account.countryId = 7
        signedIn.account.phone = "447700440044"
        openLink("phone") { _, _ ->
            assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodes(hasText("7700440044")).fetchSemanticsNodes().isNotEmpty() })
        }
    }

    /** J8: a code entered from the settings is applied at once: a refused one says why, a good one returns to the profile. */
    @Test
    fun anInviteCodeEnteredSignedInIsApplied() {
        signedIn.backend.inviteCodes["SPRING"] = mutableListOf(signedIn.account.id)
        signedIn.backend.inviteCodes["SUMMER"] = mutableListOf()
        openLink("inviteCode") { _, tabScreen ->
            assertTrue(signedIn.awaitBackend { compose.waitForIdle(); tabScreen() is InviteFragment })
            compose.onNode(hasSetTextAction()).performTextInput("SPRING")
            compose.onNodeWithText("Continue").performClick()
            assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodes(hasText("Code already applied")).fetchSemanticsNodes().isNotEmpty() })
            compose.onNode(hasSetTextAction()).performTextClearance()
            compose.onNode(hasSetTextAction()).performTextInput("SUMMER")
            compose.onNodeWithText("Continue").performClick()
            assertTrue(signedIn.awaitBackend { compose.waitForIdle(); tabScreen() is app.profile3.ProfileFragment })
            assertEquals(listOf(signedIn.account.id), signedIn.backend.inviteCodes["SUMMER"])
        }
    }
}
