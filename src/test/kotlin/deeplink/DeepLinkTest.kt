/*
 * Starts MainActivity with deep-link intents against a stub backend and checks where each link
 * leads: one openTab link queues a screen on its tab, another selects the feed's NFT tab, a
 * leaderboard link opens the leaderboard with its tab and period, a promo-code link applies the
 * code, and a chat link queues the chat screen. signIn points the session at the started stub
 * server, registers a backend session for a fixed token and saves that token. Several tests route
 * the start intent themselves, then idle the main looper in a loop with a 10-second deadline until
 * the expected state shows.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.auth.bridge.BottomTab
import app.feed.FeedTab
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import app.creators.TopUsersTab
import app.discover.leaderboard.LeaderboardFragment
import app.topcontent.TopContentPeriod
import app.navigation.ScreenFactory
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import androidx.test.core.app.ApplicationProvider
import app.prefs.SessionManager
import com.quasavik.androidapp.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SecurityTab
import stubs.StubBackend

/** N2: a deep link MainActivity is started with, routed as the bottom bar routes it, opens its tab with its screens queued on it. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.shutdown()

    /**
     * Built on first use from the application context; signIn writes the server URL and the token
     * through it.
     */
    private val session by lazy { SessionManager(ApplicationProvider.getApplicationContext<App>()) }

    /** A signed-in fan on the stand-in backend. */
    private fun signIn(): StubBackend.Account {
        // start() returns the stub server's URL, and commit() stores it before the activity is
        // built.
        session.prefs.edit().putString("server_url", backend.start()).commit()
        val account = backend.addAccount("fan@example.com", "secret1")
        // The token is known to the backend and saved in the session, so the app starts signed in
        // as this account.
        backend.sessions += StubBackend.Session(account, "token1", Long.MAX_VALUE, "refresh1")
        session.saveToken("token1")
        return account
    }

    @Test
    fun anOpenTabLinkQueuesItsScreensOnItsTab() {
        // Signed in (a signed-out app keeps its links for after the sign-in), before the tutorial, so no bar takes the queue.
        signIn()
        // The assertions below expect tab3 to select My Connections and security to queue
        // SecurityTab's screen.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://openTab/tab3/security"))
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            // The start intent is routed explicitly, and idling then runs the work it posts.
            activity.deepLinkRouter.route(activity.intent)
            shadowOf(Looper.getMainLooper()).idle()
            val tabs = activity.bottomNavigationViewModel
            // The bar's SelectedTabObserver selects this tab and replays the queued screens on the tab's router.
            assertEquals(BottomTab.MyConnections, tabs.selectedTab.value)
            // Queued screens are compared by screenKey.
            assertEquals(listOf(ScreenFactory.replaceScreen(SecurityTab).screenKey), tabs.pendingScreens.map { it.first.screenKey })
        }
    }

    @Test
    fun anNftLinkOpensTheFeedOnItsNftTab() {
        signIn()
        // With the tutorial marked as shown, the bottom bar shows and routes the start intent
        // itself.
        session.prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://openTab/tab2/nft"))
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            // The feed shows its tab row at once; the NFT tab joins it when the remote config arrives.
            repeat(12) { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); Thread.sleep(100) }
            assertEquals(BottomTab.RalteNix, activity.bottomNavigationViewModel.currentTab)
            // ViewModelProvider(activity) gives the instance scoped to the activity.
            assertEquals(FeedTab.Nft, ViewModelProvider(activity)[RalteNixViewModel::class.java].tabState.value)
        }
    }

    @Test
    fun aLeaderboardLinkOpensTheLeaderboardOnItsTabAndPeriod() {
        signIn()
        session.prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        // CATEGORY_BROWSABLE is added so the intent resolves the way a link opened from a browser
        // would.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://openLeaderboard?tab=requestors&filter=absolute")).addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest hands the app's links (its scheme and its site's pages) to MainActivity.
        val packageManager = ApplicationProvider.getApplicationContext<App>().packageManager
        // Both the custom-scheme link and an https site link must resolve to MainActivity through
        // the manifest.
        for (link in listOf(intent, Intent(Intent.ACTION_VIEW, Uri.parse("https://exampleapp.example/@ann")).addCategory(Intent.CATEGORY_BROWSABLE))) {
            assertEquals(MainActivity::class.java.name, packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        }
        // Signed in, the bottom bar routes the start intent when it shows.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val fragments = { controller.get().supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments.flatMap { c -> listOf(c) + c.childFragmentManager.fragments } } }
            // The fragments lambda searches three levels: the activity's fragments, their children
            // and their grandchildren.
            val deadline = System.currentTimeMillis() + 10_000
            while (fragments().none { it is LeaderboardFragment && it.isResumed } && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // single() fails if no LeaderboardFragment was found, or if more than one was.
            val board = fragments().filterIsInstance<LeaderboardFragment>().single()
            // tab=requestors must map to Requesters and filter=absolute to ABSOLUTE.
            assertEquals(TopUsersTab.Requesters to TopContentPeriod.ABSOLUTE, board.viewModel.leaderboardType.value to board.viewModel.requestersPeriod.value)
        }
    }

    @Test
    fun aPromoCodeLinkAppliesTheCodeForTheSignedInUser() {
        val account = signIn()
        // The code exists with an empty list, so no one has applied it yet.
        backend.inviteCodes["SPRING"] = mutableListOf()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://promoCode?code=SPRING"))
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            controller.get().deepLinkRouter.route(controller.get().intent)
            val deadline = System.currentTimeMillis() + 10_000
            // The loop waits for the promo_code preference to be removed, which the asserts below
            // expect once the code is applied.
            while (session.prefs.contains("promo_code") && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // The backend must record the account as the code's only user.
            assertEquals(listOf(account.id), backend.inviteCodes["SPRING"])
            assertNull(session.prefs.getString("promo_code", null))
        }
    }

    @Test
    fun aChatLinkOpensTheLoadedChatOnMyConnections() {
        val account = signIn()
        val ann = backend.addAccount("ann@example.com", "secret2")
        // Ann is passed first, and the assertions below expect the chat to open with her as
        // INCOMING.
        val chat = backend.addChat(ann, account)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://chat?chatId=${chat.id}"))
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val tabs = controller.get().bottomNavigationViewModel
            controller.get().deepLinkRouter.route(controller.get().intent)
            val deadline = System.currentTimeMillis() + 10_000
            // The loop waits until a screen is queued on the bottom bar.
            while (tabs.pendingScreens.isEmpty() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // Ann started it: the chat opens with her, incoming.
            val screen = tabs.pendingScreens.single().first as com.github.terrakok.cicerone.androidx.FragmentScreen
            val fragment = screen.createFragment(androidx.fragment.app.FragmentFactory())
            assertEquals(BottomTab.MyConnections, tabs.selectedTab.value)
            // The expected arguments are Ann's id under UserIdTag, the chat's id from the
            // ChatResponse under ChatIdTag, and INCOMING under ChatUserStateTag.
            assertEquals(listOf(ann.id, chat.id, connections.TransactionDirection.INCOMING),
                listOf(fragment.requireArguments().getInt("UserIdTag"), (fragment.requireArguments().getSerializable("ChatIdTag") as app.chat.ChatResponse).id,
                    fragment.requireArguments().getSerializable("ChatUserStateTag")))
        }
    }
}
