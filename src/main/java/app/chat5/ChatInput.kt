/*
 * Renders the chat composer: a bottom bar that shows either a deleted-account notice or an attach
 * button, a text field and a send button, with a strip of attachment previews below whenever any
 * are pending. ChatInput keeps a local loading flag and derives the send button's state from that
 * flag, the caller's message text and the caller's attachment map. On a click with an enabled
 * state it builds a MessageToSend from the text and the ids of successfully uploaded attachments.
 * It hands that message to onSendMessageClick with two callbacks that end the loading state, and
 * the second of them also clears the text. While loading, the attach button and text field are
 * disabled.
 */
package app.chat5

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.message.MessageToSend
import app.ui.loading.createRoundClickable
import app.ui.loading.toggle
import app.ui.filepicker.AttachmentUri
import app.result.NetworkResult
import app.attachment.ui.AttachmentStrip
import attachment.AttachmentResponse
import com.quasavik.androidapp.R
import connections.TransactionDirection

/**
 * Attach icon drawn as a round clickable image with no content description.
 */
@Composable
fun AttachButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean
) {
    Image(
        painter = painterResource(R.drawable.ic_attach_file),
        contentDescription = null,
        modifier = modifier.createRoundClickable(
            enabled = enabled, onClick = onClick
        ),
    )
}

@Composable
fun ChatInput(
    chatId: Int,
    limit: Int?,
    onAttachClick: () -> Unit = {},
    onSendMessageClick: (MessageToSend, () -> Unit, () -> Unit) -> Unit,
    onInactiveSendClick: () -> Unit,
    messageText: MutableState<String>,
    chatUserState: TransactionDirection,
    isUserDeleted: Boolean,
    attachmentsCarousel: SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>,
    onAttachmentClick: (AttachmentResponse) -> Unit,
    onDeleteAttachmentClick: (AttachmentUri) -> Unit
) {
    // Local in-flight flag; it is toggled when a send starts and toggled again by whichever
    // callback the send handler invokes, so the controls stay disabled until then.
    val isLoading = remember { mutableStateOf(false) }
    // Recomputed whenever the text, the attachment map, an attachment's result or the loading flag
    // changes, because each of them is snapshot state read inside derivedStateOf.
    val sendButtonState by remember {
        derivedStateOf {
            when {
                isLoading.value.not() -> {
                    val isMessageEmpty = messageText.value.isEmpty()
                    // Attachments alone are sendable only once every upload has succeeded
                    val allAttachmentsLoaded =
                        attachmentsCarousel.values.all { it.value is NetworkResult.Success }
                    // Text alone is enough to send. For example, empty text with two attachments,
                    // one Success and one still loading, gives false, while any typed character
                    // gives true whatever the upload states are.
                    val canSend =
                        !isMessageEmpty || (attachmentsCarousel.isNotEmpty() && allAttachmentsLoaded)
                    SendState.select(limit, canSend)
                }

                else -> SendState.SEND_LOADING
            }
        }
    }

    Column(
        modifier = Modifier
            .background(ColorPalette.colorInputBackground, RectangleShape)
            .animateContentSize()
            .padding(bottom = 8.dp)
    ) {
        Divider(
            modifier = Modifier.height(0.5.dp),
            color = ColorPalette.colorDivider
        )
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp)
                .fillMaxWidth()
                .animateContentSize(),
            horizontalArrangement = Arrangement.Center
        ) {
            // For a deleted counterpart every input control is replaced by the notice, so nothing
            // can be attached or sent.
            if (isUserDeleted) {
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(vertical = 8.dp)
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_deleted),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                    Text(
                        text = stringResource(R.string.user_account_has_been_deleted),
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .align(Alignment.CenterVertically),
                        color = ColorPalette.colorRed,
                        fontSize = 16.sp
                    )
                }
            } else {
                AttachButton(
                    onClick = onAttachClick,
                    modifier = Modifier.align(Alignment.Bottom),
                    enabled = sendButtonState != SendState.SEND_LOADING
                )

                MessageTextField(
                    text = messageText,
                    enabled = sendButtonState != SendState.SEND_LOADING,
                    onTextChange = {},
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f, fill = true)
                        .padding(horizontal = 8.dp),
                    balance = limit,
                    chatUserState = chatUserState
                )

                SendButton(
                    sendButtonState,
                    onClick = { state ->
                        if (state.enabled) {
                            // Raising the flag before calling the handler switches the button to
                            // SEND_LOADING and disables the attach button and text field for the
                            // whole send.
                            isLoading.toggle()
                            val text = messageText.value
                            // Only attachments whose upload succeeded contribute ids, and entries
                            // whose id resolves to null are dropped, so mediaIds can be shorter
                            // than the strip.
                            val attachmentIds = attachmentsCarousel.values
                                .filter { it.value is NetworkResult.Success }
                                .mapNotNull {
                                    (it.value as NetworkResult.Success<AttachmentResponse>).error?.id
                                }
                            val messageToSend = MessageToSend(
                                chatId = chatId,
                                text = text,
                                mediaIds = attachmentIds
                            )
                            // The first callback only ends loading and keeps the typed text; the
                            // second clears the text and then ends loading. Which one runs is up
                            // to the caller.
                            onSendMessageClick(
                                messageToSend,
                                { isLoading.toggle() },
                                {
                                    messageText.value = ""
                                    isLoading.toggle()
                                }
                            )
                        } else {
                            // Clicks on a disabled state still reach the caller through this
                            // callback instead of being ignored.
                            onInactiveSendClick()
                        }
                    },
                    modifier = Modifier.align(Alignment.Bottom)
                )
            }
        }

        // The preview strip is shown only while the map has entries. Removal goes through
        // onDeleteAttachmentClick, so the caller must remove the entry for the strip to change.
        if (attachmentsCarousel.isNotEmpty()) {
            AttachmentStrip(
                attachmentsCarousel,
                onAttachmentClick = onAttachmentClick,
                onRemove = onDeleteAttachmentClick,
                modifier = Modifier
                    .padding(top = 8.dp)
            )
        }
    }
}
