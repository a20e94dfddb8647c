package app.feed2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentManager
import app.auth.bridge.BottomTab
import app.navigation.Screen
import app.prefs.SessionManager
import app.profile.UserProfileScreen
import app.profile.screen.ChatFragment
import app.responses.MediaResponseTest
import app.result.NetworkResult
import com.quasavik.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend
import testing.SignedInScreenTest
import tips.CreatorProfileTip
import tips.Tip
import java.io.ByteArrayInputStream

/**
 * J48: a fan starts a chat with a topic from a creator's profile (its Chat button, then the chat sheet); the chat opens on
 * My Connections, where a photo is attached and sent. A creator opens a fan's chat from My Connections and marks a paid message free.
 */
@RunWith(RobolectricTestRunner::class)
class ChatStartTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true)
            .putStringSet("ShownTips", setOf(Tip.MyConnectionsTip.tipKey, CreatorProfileTip.tipKey)).commit()
    }

    private fun text(id: Int) = compose.activity.getString(id)
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    private fun find(fm: FragmentManager): ChatFragment? = fm.fragments.firstNotNullOfOrNull { it as? ChatFragment ?: find(it.childFragmentManager) }

    @Test
    fun aChatStartsWithATopicFromTheProfile() {
        val backend = signedIn.backend
        // Ann offers a free chat.
        val ann = backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        ann.communications += mapOf("name" to "chat", "price" to mapOf("amount" to 0, "currency" to "USD"), "isEnable" to true)
        val activity = compose.activity
        compose.runOnUiThread {
            activity.bottomNavigationViewModel.openTabWithScreens(BottomTab.Discover, listOf(Screen.ScreenUtils.replaceScreen(UserProfileScreen(ann.id))))
        }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text(R.string.chat)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(text(R.string.chat)) and hasClickAction()).performClick()

        // The chat sheet: a topic starts it.
        compose.waitUntil(10_000) { shown(text(R.string.whats_chat_topic)) }
        compose.onNode(hasSetTextAction()).performTextInput("Birthday song")
        compose.onNodeWithText(text(R.string.set_topic_and_start_chat)).performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); backend.chats.isNotEmpty() })
        assertEquals(listOf("Birthday song", listOf(signedIn.account, ann)), backend.chats.single().run { listOf(title, members) })

        // It opens on My Connections. Its attach: Choose a photo, the document picker answers with one, sent with a text.
        compose.waitUntil(10_000) { find(activity.supportFragmentManager)?.isResumed == true }
        val photo = Uri.parse("content://chat.documents/photo.png")
        Robolectric.setupContentProvider(MediaResponseTest.Documents::class.java, "chat.documents")
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(ByteArray(100)))
        shadowOf(signedIn.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_MEDIA_LOCATION)
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        val inputButtons = { compose.onAllNodes(hasClickAction() and !hasSetTextAction()) }
        // The input's attach and send, the last clickables until the picked photo's strip shows below them.
        val send = inputButtons().fetchSemanticsNodes().size - 1
        inputButtons()[send - 1].performClick()
        compose.waitUntil(10_000) { shown(text(R.string.picker_photo)) }
        compose.onNodeWithText(text(R.string.picker_photo)).performClick()
        compose.waitForIdle()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); find(activity.supportFragmentManager)!!.stateHolder.values.any { it.value is NetworkResult.Success } })
        compose.onNode(hasSetTextAction()).performTextInput("My photo")
        inputButtons()[send].performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); backend.chats.single().messages.isNotEmpty() })
        assertEquals(listOf(backend.uploads.single().id), backend.chats.single().messages.single().mediaIds)
    }

    @Test
    fun theCreatorMarksAPaidMessageFreeInTheChatMyConnectionsLists() {
        // Ann's chat with the signed-in creator, 5 a message: her message is paid for.
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        val chat = signedIn.backend.addChat(ann, signedIn.account, pricePerMessage = 5)
        chat.messages += StubBackend.Chat.Message(1, ann.id, "Can you sing?", emptyList(), System.currentTimeMillis() / 1000)
        // Her message reaches the creator's counters, which the server pushes.
        signedIn.backend.updateStats(signedIn.account) { it["incomingMessagesCount"] = 1 }
        selectTab(BottomTab.MyConnections)
        compose.waitUntil(10_000) { shown("Ann") }
        compose.onAllNodes(hasText("Ann", substring = true))[0].performClick()
        compose.waitUntil(10_000) { shown("Can you sing?") }
        compose.onNodeWithText("Can you sing?").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("free")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("free").performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); chat.messages.single().free })
    }
}
