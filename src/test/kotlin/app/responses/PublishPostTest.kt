package app.responses

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.auth.bridge.BottomTab
import app.prefs.DialogPreferences
import app.prefs.SessionManager
import tips.MyProfileTip
import com.quasavik.androidapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInScreenTest

/** J26: a creator's own profile -> "Add new" -> Post: a text post shown to "All members" lands on the wall as a members-only post; a public one with a video shows on the own wall on return. */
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

    /** My Profile -> "Add new" -> Post: the publish form. */
    private fun openNewPost() {
        selectTab(BottomTab.MyProfile)
        compose.waitUntil(10_000) { shown(R.string.add_new_btn_text) }
        compose.onNodeWithText(text(R.string.add_new_btn_text)).performScrollTo().performClick()
        // The new-content sheet: a post or a request.
        compose.waitUntil(10_000) { shown(R.string.self_post_title) }
        compose.onNodeWithText(text(R.string.self_post_title)).performClick()
        compose.waitUntil(10_000) { shown(R.string.post_visibility) }
    }

    /** The post shown to [visibility], published and confirmed. */
    private fun publishFor(visibility: Int) {
        compose.onNodeWithText(text(R.string.post_visibility)).performClick()
        compose.waitUntil(10_000) { shown(visibility) }
        compose.onNodeWithText(text(visibility)).performClick()
        compose.onNodeWithText(text(R.string.apply)).performClick()
        compose.waitUntil(10_000) { !shown(R.string.apply) }

        compose.onNodeWithText(text(R.string.publish)).performClick()
        // The first publish asks first; its confirm button reads "Publish" too.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text(R.string.dialog_publish_txt))).fetchSemanticsNodes().size > 1 }
        compose.onAllNodes(hasText(text(R.string.dialog_publish_txt))).onLast().performClick()
    }

    @Test
    fun aPostForAllMembersIsPublishedAsMembersOnly() {
        openNewPost()
        compose.onNode(hasSetTextAction()).performTextInput("Members only news")
        publishFor(R.string.post_visibility_all_members)
        assertTrue(signedIn.awaitBackend {
            compose.waitForIdle()
            signedIn.backend.read { signedIn.backend.posts.any { it.text == "Members only news" && it.private && it.author.id == signedIn.account.id } }
        })
    }

    /** A public post with a video picked through the file picker shows on the own wall once the form closes. */
    @Test
    fun aPublicPostWithAVideoShowsOnTheOwnWall() {
        val activity = compose.activity
        openNewPost()
        compose.onNode(hasSetTextAction()).performTextInput("Video news")
        val video = Uri.parse("content://answer.documents/clip.mp4")
        Robolectric.setupContentProvider(MediaResponseTest.Documents::class.java, "answer.documents")
        shadowOf(activity.contentResolver).registerInputStream(video, ByteArrayInputStream(ByteArray(2000) { it.toByte() }))
        shadowOf(signedIn.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_MEDIA_LOCATION)
        compose.onNodeWithText(text(R.string.attach_file)).performClick()
        compose.waitUntil(10_000) { shown(R.string.picker_video) }
        compose.onNodeWithText(text(R.string.picker_video)).performClick()
        compose.waitForIdle()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(video))
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); signedIn.backend.uploads.isNotEmpty() && !shown(R.string.attach_file) })
        publishFor(R.string.post_visibility_public)
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); !shown(R.string.post_visibility) })
        assertTrue(signedIn.backend.posts.single().let { !it.private && it.mediaId != null })
        // The wall comes below the profile's header and first-session tasks, in the list that holds "Add new".
        // (The profile's view is made anew on the way back: its list may not be composed yet.)
        val profileList = hasScrollToIndexAction() and hasAnyDescendant(hasText(text(R.string.add_new_btn_text)))
        compose.waitUntil(10_000) { compose.onAllNodes(profileList).fetchSemanticsNodes().isNotEmpty() }
        val list = compose.onNode(profileList).fetchSemanticsNode().id
        assertTrue(signedIn.awaitBackend {
            runCatching { compose.onNode(SemanticsMatcher("the profile") { it.id == list }).performScrollToNode(hasText("Video news")) }.isSuccess
        })
    }
}
