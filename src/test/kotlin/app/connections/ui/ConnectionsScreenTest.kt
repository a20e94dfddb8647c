/*
 * Seeds the stub backend with one connection sent from Ann to the signed-in account, builds
 * MainActivity, navigates to the connections screen and checks that the activity-scoped
 * ConnectionsViewModel reports one connection. Robolectric keeps the main looper paused, so each
 * step is followed by idling it, letting posted work run before the next lookup.
 */
package app.connections.ui

import androidx.lifecycle.ViewModelProvider
import app.creators.ConnectionsLabelScreenCreator
import app.navigation.ScreenFactory
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInBackend

/** J46: the My Connections tab's screen opens from MainActivity and pages the user's connections from the backend. */
@RunWith(RobolectricTestRunner::class)
class ConnectionsScreenTest {
    private val signedIn = SignedInBackend()

    @Before
    fun unstickComposeMain() = testing.unstickComposeMain()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    /**
     * Idles and checks repeatedly inside awaitBackend, so replies from the backend get their
     * main-thread callbacks run; the Boolean result goes to assertTrue.
     */
    private fun idleUntil(done: () -> Boolean) = signedIn.awaitBackend { ShadowLooper.idleMainLooper(); done() }

    @Test
    fun theScreenListsTheConnections() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2")
        signedIn.backend.connections.send(ann, signedIn.account, "video", 15f)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            ShadowLooper.idleMainLooper()
            val activity = controller.get()
            activity.globalRouter.router.navigateTo(ScreenFactory.create(ConnectionsLabelScreenCreator))
            ShadowLooper.idleMainLooper()
            val screen = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ConnectionsFragment
            // Built on the activity, the provider returns the instance already stored for that
            // activity, if any, rather than a separate one.
            val viewModel = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
            // The All list's count arrives once the screen's list has loaded its first page.
            assertTrue(idleUntil { viewModel.totalConnectionsCount.value == 1 })
            assertTrue(screen.binding.composeView.hasComposition)
        }
    }
}
