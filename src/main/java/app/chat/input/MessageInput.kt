/*
 * Renders the chat message composer: a divider, then either a deleted-account notice or an attach
 * button, text field and send button, and below them a strip of pending attachments. The caller
 * owns the message text and the attachment map, which are passed in as snapshot state, so edits
 * here write straight back to them. A remembered derived send state is computed from the loading
 * flag, the text and the upload results. It decides whether the controls are enabled and what the
 * send button shows.
 */
package app.chat.input

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.attachment.ui.AttachmentStrip
import app.design.ColorPalette
import app.result.NetworkResult
import app.user.UserResponse
import attachment.AttachmentResponse
import app.ui.filepicker.AttachmentUri
import app.chat5.AttachButton
import app.chat5.SendButton
import app.chat5.SendState
import app.chat.input.ClearTextAction
import app.chat.input.NoOpCallback

@Composable
fun ChatComposer(
    user: UserResponse,
    isLoading: State<Boolean>,
    onAttachClick: () -> Unit = NoOpCallback,
    onSendMessageClick: (String, () -> Unit) -> Unit,
    messageText: MutableState<String>,
    onInactiveSendClick: () -> Unit,
    attachmentsCarousel: SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>,
    onAttachmentClick: (AttachmentResponse) -> Unit,
    onDeleteAttachmentClick: (AttachmentUri) -> Unit
    ) {
    // derivedStateOf recomputes only when a snapshot value it read changes. Readers of
    // resultList.value are invalidated only when the computed SendState itself differs.
    val resultList = remember { derivedStateOf {
            when {
                // Loading takes priority over every other input. While it is true, the text and
                // attachments are not read at all.
                isLoading.value -> SendState.SEND_LOADING
                else -> {
                    // Sending is possible with text, or with attachments that have all finished uploading
                    val canSend = messageText.value.isNotBlank() ||
                        (attachmentsCarousel.isNotEmpty() &&
                            attachmentsCarousel.values.all { it.value is NetworkResult.Success })

                    // Example: whitespace-only text with an empty map gives canSend false, because
                    // isNotEmpty guards against all() returning true on an empty collection. Blank
                    // text with two attachments, one not yet Success, also gives false. Once both
                    // are Success it gives true.
                    SendState.FACTORY.select(
                        0,
                        canSend
                    )}
            }
        }
    }

    // animateContentSize animates height changes as the attachment strip appears or disappears and
    // as the text field grows up to five lines.
    Column(modifier = Modifier.background(ColorPalette.surfaceColor).animateContentSize().padding(bottom = 8.dp)) {
        Divider(modifier = Modifier.alpha(0.5f), color = ColorPalette.mutedColor)
        Row(
            modifier = Modifier.padding(horizontal = 16.dp).padding(top = 8.dp).fillMaxWidth().animateContentSize(),
            horizontalArrangement = Arrangement.Center
        ) {
            // When the account is deleted (isTrashed()), the attach, text and send controls are not shown at all,
            // only the notice.
            if (user.isTrashed()) {
                Row(modifier = Modifier.align(Alignment.CenterVertically).padding(vertical = 8.dp)) {
                    Image(
                        painter = painterResource(R.drawable.ic_deleted),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                    Text(
                        text = stringResource(R.string.user_account_has_been_deleted),
                        modifier = Modifier.padding(start = 12.dp).align(Alignment.CenterVertically),
                        color = ColorPalette.colorRed,
                        fontSize = 16.sp
                    )
                }
            } else {
                // Attach and text entry are both disabled during SEND_LOADING, so neither the
                // message nor the attachments can change mid-send.
                AttachButton(
                    modifier = Modifier.align(Alignment.Bottom),
                    onClick = { onAttachClick.invoke() },
                    enabled = resultList.value != SendState.SEND_LOADING
                )
                // Every edit goes straight into the caller's messageText, which also feeds the
                // derived send state.
                BasicTextField(
                    value = messageText.value,
                    onValueChange = { newText: String -> messageText.value = newText },
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .weight(1f)
                        .padding(horizontal = 8.dp),
                    enabled = resultList.value != SendState.SEND_LOADING,
                    textStyle = TextStyle(color = Color.Gray, fontSize = 16.sp, textAlign = TextAlign.Start),
                    maxLines = 5,
                    cursorBrush = SolidColor(Color.Gray),
                    decorationBox = { innerTextField ->
                        Box(
                            modifier = Modifier
                                .background(ColorPalette.surfaceColor, RoundedCornerShape(16.dp))
                                .border(1.dp, ColorPalette.mutedColor, RoundedCornerShape(16.dp))
                                .padding(vertical = 16.dp)
                                .fillMaxWidth()
                        ) {
                            // The placeholder sits beneath innerTextField in the same Box and
                            // shows whenever the text is blank, including whitespace-only input.
                            if (messageText.value.isBlank()) {
                                Text(
                                    text = "Write a message for free",
                                    color = ColorPalette.mutedColor,
                                    fontSize = 16.sp
                                )
                            }
                            innerTextField()
                        }
                    }
                )
                // The button receives the derived state and hands a state back to onClick. Its
                // enabled flag chooses between sending and onInactiveSendClick, so taps while
                // sending isn't possible still reach the caller.
                SendButton(
                    state = resultList.value,
                    onClick = { state ->
                        if (state.enabled) {
                            // The current text is sent with a ClearTextAction bound to the same
                            // state, so the field empties only when the send handler invokes it.
                            onSendMessageClick(messageText.value, ClearTextAction(messageText))
                        } else {
                            onInactiveSendClick()
                        }
                    },
                    modifier = Modifier.align(Alignment.Bottom)
                )
            }
        }
        // This is outside the Row, so the strip appears whenever the map is non-empty, even in the
        // deleted-account branch.
        if (attachmentsCarousel.isNotEmpty()) {
            AttachmentStrip(
                attachments = attachmentsCarousel,
                onAttachmentClick = onAttachmentClick,
                onRemove = onDeleteAttachmentClick,
                modifier = Modifier.padding(top = 8.dp))
        }
    }
}
