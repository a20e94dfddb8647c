package app.feed2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.isDisplayed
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
    /** The nodes on screen (the compose views of other tabs' and covered screens stay in the tree). */
    private fun shownNodes(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).run { (0 until fetchSemanticsNodes().size).map(::get).filter { it.isDisplayed() } }
    private fun find(fm: FragmentManager): ChatFragment? = fm.fragments.firstNotNullOfOrNull { (it as? ChatFragment)?.takeIf { it.isResumed } ?: find(it.childFragmentManager) }

    @Test
    fun aChatStartsWithATopicFromTheProfile() {
        val backend = signedIn.backend
        Robolectric.setupContentProvider(MediaResponseTest.Documents::class.java, "chat.documents")
        shadowOf(signedIn.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_MEDIA_LOCATION)
        startChat("ann@example.com", "Ann", "Birthday song")
        assertEquals(listOf("Birthday song", listOf(signedIn.account, backend.accounts.last())), backend.chats.single().run { listOf(title, members) })
        attachAndSend("photo.png")
        assertEquals(listOf(backend.uploads.single().id), backend.chats.single().messages.single().mediaIds)

        // A second chat of the session, with Bob: its attach (a new chat screen's picker) uploads and sends too.
        startChat("bob@example.com", "Bob", "Wedding song")
        attachAndSend("second.png")
        assertEquals(listOf(backend.uploads.last().id), backend.chats.last().messages.single().mediaIds)
    }

    /** A creator offering a free chat: from their profile, its Chat button and the chat sheet's topic start one, which opens on My Connections. */
    private fun startChat(email: String, name: String, topic: String) {
        val backend = signedIn.backend
        val creator = backend.addAccount(email, "secret-2", name, "Lee")
        creator.communications += mapOf("name" to "chat", "price" to mapOf("amount" to 0, "currency" to "USD"), "isEnable" to true)
        val activity = compose.activity
        compose.runOnUiThread {
            activity.bottomNavigationViewModel.openTabWithScreens(BottomTab.Discover, listOf(Screen.ScreenUtils.replaceScreen(UserProfileScreen(creator.id))))
        }
        compose.waitUntil(10_000) { shownNodes(hasText(text(R.string.chat)) and hasClickAction()).isNotEmpty() }
        shownNodes(hasText(text(R.string.chat)) and hasClickAction()).single().performClick()

        // The chat sheet: a topic starts it.
        compose.waitUntil(10_000) { shown(text(R.string.whats_chat_topic)) }
        shownNodes(hasSetTextAction()).single().performTextInput(topic)
        compose.onNodeWithText(text(R.string.set_topic_and_start_chat)).performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); backend.read { backend.chats.any { it.title == topic } } })
        compose.waitUntil(10_000) { compose.waitForIdle(); find(activity.supportFragmentManager)?.chat?.title == topic }
    }

    /** The open chat's attach: Choose a photo, the document picker answers with [name], which uploads and is sent with a text. */
    private fun attachAndSend(name: String) {
        val backend = signedIn.backend
        val activity = compose.activity
        val photo = Uri.parse("content://chat.documents/$name")
        shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(ByteArray(100)))
        compose.waitUntil(10_000) { shownNodes(hasSetTextAction()).isNotEmpty() }
        val inputButtons = { shownNodes(hasClickAction() and !hasSetTextAction()) }
        // The input's attach and send, the last clickables until the picked photo's strip shows below them.
        val send = inputButtons().size - 1
        inputButtons()[send - 1].performClick()
        compose.waitUntil(10_000) { shown(text(R.string.picker_photo)) }
        compose.onNodeWithText(text(R.string.picker_photo)).performClick()
        compose.waitForIdle()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); find(activity.supportFragmentManager)!!.stateHolder.values.any { it.value is NetworkResult.Success } })
        val messages = backend.chats.last().messages
        shownNodes(hasSetTextAction()).single().performTextInput("My photo")
        inputButtons()[send].performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); messages.isNotEmpty() })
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
