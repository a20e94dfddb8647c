/*
 * Drives the signed-in app through two follows and one unfollow, and checks the own profile's
 * Following count after each step. Before any screen opens, the init block marks the tutorial and
 * the creator-profile tip as shown, so neither covers the buttons the test taps. Each tap is
 * followed first by a wait on the backend's following set and only then by a wait on the header.
 * The count is therefore read after the server has recorded the change, not while the request is
 * still in flight.
 */
package app.membership

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.performClick
import app.auth.bridge.BottomTab
import app.prefs.SessionManager
import com.quasavik.androidapp.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest
import tips.CreatorProfileTip

/** J33/J32: the own profile's header counts the follows made in the session: a post's Follow in the Feed and a profile's make "2 Following", an unfollow one less. */
@RunWith(RobolectricTestRunner::class)
class ProfileFollowersTest : SignedInScreenTest() {
    /**
     * This runs as the instance is built, before the screen the test uses opens. commit writes
     * synchronously, so the flags are stored before the app first reads them.
     */
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true)
            .putStringSet("ShownTips", setOf(CreatorProfileTip.tipKey)).commit()
    }

    /**
     * True when a node's texts are exactly the number and the Following label, for example "2"
     * with that label for shown(2). A node that also held other text would not match.
     */
    private fun shown(count: Int) = compose.onAllNodes(hasTextExactly("$count", compose.activity.getString(R.string.following_))).fetchSemanticsNodes().isNotEmpty()

    /**
     * Waits up to ten seconds for an exact match of the label, then taps the first match in tree
     * order if there are several.
     */
    private fun tapWhenShown(label: String) {
        compose.waitUntil(10_000) { compose.onAllNodes(hasTextExactly(label)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasTextExactly(label))[0].performClick()
    }

    private fun openProfile(id: Int) = compose.runOnUiThread {
        compose.activity.deepLinkRouter.route(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://user?userId=$id")))
    }

    @Test
    fun theOwnFollowingCountFollowsTheSessionsFollows() {
        // Only Ann gets a post, so the Follow shown with the post in For you is hers.
        val (ann, bob) = listOf("ann", "bob").map { signedIn.backend.addAccount("$it@example.com", "secret-2", it, "Lee") }
        signedIn.backend.addPost(ann, "Hello from Ann")
        selectTab(BottomTab.MyProfile)
        // This baseline of 0 means the later 2 and 1 come only from this session's follows.
        compose.waitUntil(10_000) { shown(0) }
        // Ann's post in the Feed's For you, then Bob's profile: each one's Follow.
        selectTab(BottomTab.RalteNix)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("For you")).fetchSemanticsNodes().isNotEmpty() }
        // Several nodes may contain the text For you; the first one is tapped.
        compose.onAllNodes(hasText("For you"))[0].performClick()
        tapWhenShown("Follow")
        // Waits for the server to record Ann before the next Follow, so the two requests don't
        // overlap.
        compose.waitUntil(10_000) { ann.id in signedIn.account.following }
        openProfile(bob.id)
        tapWhenShown("Follow")
        compose.waitUntil(10_000) { bob.id in signedIn.account.following }
        selectTab(BottomTab.MyProfile)
        // 2 is Ann, followed from the feed, plus Bob, followed from his profile.
        compose.waitUntil(10_000) { shown(2) }
        // Bob's profile again, from My Profile: its Following unfollows him.
        openProfile(bob.id)
        // On a followed profile the button reads Following, and tapping it unfollows.
        tapWhenShown("Following")
        compose.waitUntil(10_000) { bob.id !in signedIn.account.following }
        // Goes back to My Profile, where the count has to drop from 2 to 1.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { shown(1) }
    }
}
