package app.responses

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.auth.bridge.BottomTab
import app.prefs.DialogPreferences
import app.prefs.SessionManager
import tips.MyProfileTip
import com.quasavik.androidapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J26: a creator's own profile -> "Add new" -> Post: a text post shown to "All members" lands on the wall as a members-only post. */
@RunWith(RobolectricTestRunner::class)
class PublishPostTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true)
            // The own profile's first tip lies over it until tapped: this user has seen it.
            .putStringSet("ShownTips", setOf(MyProfileTip.tipKey)).commit()
        signedIn.account.role = "expert"
        // Past the fill-profile popup ("don't ask again" ticked before: FillProfilePopupTest).
        DialogPreferences(signedIn.app).setProfileFilled(true)
    }

    private fun text(res: Int) = compose.activity.getString(res)
    private fun shown(res: Int) = compose.onAllNodes(hasText(text(res))).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aPostForAllMembersIsPublishedAsMembersOnly() {
        selectTab(BottomTab.MyProfile)
        compose.waitUntil(10_000) { shown(R.string.add_new_btn_text) }
        compose.onNodeWithText(text(R.string.add_new_btn_text)).performScrollTo().performClick()
        // The new-content sheet: a post or a request.
        compose.waitUntil(10_000) { shown(R.string.self_post_title) }
        compose.onNodeWithText(text(R.string.self_post_title)).performClick()
        compose.waitUntil(10_000) { shown(R.string.post_visibility) }

        compose.onNode(hasSetTextAction()).performTextInput("Members only news")
        compose.onNodeWithText(text(R.string.post_visibility)).performClick()
        compose.waitUntil(10_000) { shown(R.string.post_visibility_all_members) }
        compose.onNodeWithText(text(R.string.post_visibility_all_members)).performClick()
        compose.onNodeWithText(text(R.string.apply)).performClick()
        compose.waitUntil(10_000) { !shown(R.string.apply) }

        compose.onNodeWithText(text(R.string.publish)).performClick()
        // The first publish asks first; its confirm button reads "Publish" too.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text(R.string.dialog_publish_txt))).fetchSemanticsNodes().size > 1 }
        compose.onAllNodes(hasText(text(R.string.dialog_publish_txt))).onLast().performClick()
        assertTrue(signedIn.awaitBackend {
            compose.waitForIdle()
            signedIn.backend.posts.any { it.text == "Members only news" && it.private && it.author.id == signedIn.account.id }
        })
    }
}
