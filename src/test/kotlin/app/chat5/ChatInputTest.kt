package app.chat5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.message.MessageToSend
import app.result.NetworkResult
import app.ui.filepicker.AttachmentUri
import attachment.AttachmentResponse
import connections.TransactionDirection
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComposeUiRule

/** J48: the chat input sends the typed text as a message of its chat, and a tap with nothing to send goes to the inactive action. */
@RunWith(RobolectricTestRunner::class)
class ChatInputTest {
    @get:Rule
    val compose = ComposeUiRule()

    private val text = mutableStateOf("")
    private val sent = mutableListOf<MessageToSend>()
    private var inactiveTaps = 0

    private fun showInput() = compose.setContent {
        ChatInput(
            chatId = 3, limit = 5,
            onSendMessageClick = { message, _, onSent -> sent += message; onSent() },
            onInactiveSendClick = { inactiveTaps++ },
            messageText = text, chatUserState = TransactionDirection.OUTGOING, isUserDeleted = false,
            attachmentsCarousel = mutableStateMapOf<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>(),
            onAttachmentClick = {}, onDeleteAttachmentClick = {},
        )
    }

    // The send button is the last clickable after the attach button (the field itself is the text node).
    private fun tapSend() = compose.onAllNodes(hasClickAction() and !hasSetTextAction())[1].performClick()

    @Test
    fun typedTextIsSentToTheChatAndCleared() {
        showInput()
        compose.onNode(hasSetTextAction()).performTextInput("Hello")
        tapSend()
        assertEquals(listOf(MessageToSend(3, "Hello", emptyList())), sent)
        assertEquals("", text.value)
    }

    @Test
    fun emptyInputSendsNothing() {
        showInput()
        tapSend()
        assertEquals(emptyList<MessageToSend>(), sent)
        assertEquals(1, inactiveTaps)
    }
}
