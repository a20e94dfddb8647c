package app.connections.ui

import androidx.lifecycle.ViewModelProvider
import app.creators.ConnectionsLabelScreenCreator
import app.navigation.ScreenFactory
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import androidx.compose.ui.platform.AndroidUiDispatcher
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInBackend
import kotlin.coroutines.ContinuationInterceptor

/** J46: the My Connections tab's screen opens from MainActivity and pages the user's connections from the backend. */
@RunWith(RobolectricTestRunner::class)
class ConnectionsScreenTest {
    private val signedIn = SignedInBackend()

    /**
     * Robolectric drops the main-looper message an earlier test's composition had Compose's process-wide
     * AndroidUiDispatcher.Main post, leaving it marked as scheduled so the list's paging would never run; its callback clears that.
     */
    @Before
    fun unstickComposeMain() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        (main.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(main) as Runnable).run()
    }

    @After
    fun tearDown() = signedIn.backend.shutdown()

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
            val viewModel = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
            // The All list's count arrives once the screen's list has loaded its first page.
            assertTrue(idleUntil { viewModel.totalConnectionsCount.value == 1 })
            assertTrue(screen.binding.composeView.hasComposition)
        }
    }
}
