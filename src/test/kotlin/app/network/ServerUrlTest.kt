/*
 * Starts a second stub backend and uses the debug menu's server picker to switch to it. It then
 * checks that a service built before the switch now calls the new server. The sign-in service is
 * taken from the component before any UI runs, so the final login shows the switch reaches an
 * existing client, not only newly built ones. The add, list and pick steps must run in this order,
 * because the URL appears in the list only after it is added.
 */
package app.network

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import api.request.LoginRequest
import app.auth.bridge.BottomNavigationFragment
import app.auth.bridge.ProfileScreenSetupLambda
import app.config2.NavigationScreen
import app.result.NetworkResult
import com.quasavik.androidapp.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubBackend
import testing.SignedInScreenTest

/**
 * J76: debug menu -> SelectServer: a typed URL is added to the list (the field empties), picking it stores it and
 * restarts the app; the services the app built before (sign-in's) call the chosen server from then on.
 */
@RunWith(RobolectricTestRunner::class)
class ServerUrlTest : SignedInScreenTest() {
    /**
     * This backend is separate from signedIn's; its sessions show which server answered the final
     * login.
     */
    private val chosen = StubBackend()

    @After
    fun stopChosen() = chosen.shutdown()

    @Test
    fun thePickedServerIsTheOneTheServicesCallFromThen() {
        val url = chosen.start()
        chosen.addAccount("fan@example.com", "secret-1")
        // Taken before the switch and used as it is after the app restarts.
        val signIn = signedIn.component.apiProvider.get()
        val activity = compose.activity
        // Makes bottom navigation the root screen, so the fragment the setup lambda below needs
        // exists in the container.
        compose.runOnUiThread { activity.globalRouter.router.newRootScreen(NavigationScreen.BottomNavigation.destination) }
        compose.waitForIdle()
        // Runs the profile setup on that fragment; after this the SelectServer entry is tapped.
        compose.runOnUiThread { ProfileScreenSetupLambda(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BottomNavigationFragment)() }
        compose.onNodeWithText("SelectServer").performClick()

        // The screen's only text field takes the URL.
        compose.onNode(hasSetTextAction()).performScrollTo().performTextInput(url)
        // The add label can sit on more than one node; filterToOne keeps the clickable one and
        // fails if there are none or several.
        compose.onAllNodesWithText(activity.getString(R.string.debug_add_server)).filterToOne(hasClickAction()).performScrollTo().performClick()
        // Exactly one match means the URL was added to the list and the field emptied; a field
        // still holding it would make two.
        compose.onAllNodesWithText(url).assertCountEquals(1)
        compose.onNodeWithText(url).performScrollTo().performClick()
        // Picking a server restarts the app, so a finishing activity shows the choice was applied.
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); activity.isFinishing })

        val login = runBlocking { signIn.api.login(LoginRequest("fan@example.com", "secret-1", captchaToken = null)) }
        // Success together with exactly one session on the chosen backend shows the login went to
        // that server.
        assertTrue(login.toString(), login is NetworkResult.Success && chosen.sessions.size == 1)
    }
}
