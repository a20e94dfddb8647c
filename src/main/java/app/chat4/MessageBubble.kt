package app.chat4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat4.ChatBubble.ChatBubble
import app.design.ColorPalette
import app.image2.Avatar
import app.message.MessageResponse
import connections.TransactionDirection

/**
 * One chat message in its coloured bubble: the attachments (a tap opens the image), the text (a tap on a link opens
 * it), for a charged message the "free" pill that marks it free through [onLongClick], then the caller's footer.
 */
@Composable
fun MessageBubble(
    message: MessageResponse,
    chatUserState: TransactionDirection,
    onImageClick: (String) -> Unit,
    color: Color,
    shape: Shape,
    footer: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: ((Int, () -> Unit) -> Unit)?,
    onClickLink: (String) -> Unit,
) {
    Column(modifier.widthIn(max = 280.dp).background(color, shape).padding(horizontal = 12.dp, vertical = 8.dp)) {
        message.getAttachments().orEmpty().forEach { attachment ->
            attachment.urls.displayUrl?.let { url ->
                Avatar(model = url, modifier = Modifier.size(160.dp).padding(bottom = 4.dp).clickable { onImageClick(url) })
            }
        }
        if (message.getText().isNotBlank()) {
            val link = Regex("https?://\\S+").find(message.getText())?.value
            Text(
                text = message.getText(),
                modifier = if (link != null) Modifier.clickable { onClickLink(link) } else Modifier,
                color = ColorPalette.colorWhite,
                fontSize = 15.sp
            )
        }
        if (message.getCharge() != null && onLongClick != null) {
            val loading = remember { mutableStateOf(false) }
            ChatBubble(
                loading = loading.value,
                // The message list passes OUTGOING for the other side's messages (ChatMessageRenderer), whose charge
                // the receiver may waive: the pill opens (tappable) there.
                expanded = chatUserState == TransactionDirection.OUTGOING,
                highlighted = !loading.value,
                onClick = {
                    loading.value = true
                    onLongClick(message.getId()) { loading.value = false }
                },
                modifier = Modifier.padding(vertical = 4.dp)
            )
        }
        footer()
    }
}
