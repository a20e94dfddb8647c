/*
 * Renders one chat message by passing everything to MessageBubble with a purple colour and a shape
 * whose last corner is 4dp. The bubble's footer slot holds the message date, and the caller's
 * long-click callback is forwarded unchanged.
 */
package app.chat4

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.message.MessageResponse
import connections.TransactionDirection
import java.text.SimpleDateFormat

object ChatMessageItemRenderer {
    @Composable
    fun ChatMessageItem(
        message: MessageResponse,
        apiVersion: Int,
        modifier: Modifier = Modifier,
        dateTimeFormatter: SimpleDateFormat,
        chatUserState: TransactionDirection,
        onImageClick: (String) -> Unit,
        onLongClick: ((Int, () -> Unit) -> Unit)?,
        onClickLink: (String) -> Unit
    ) {
        MessageBubble(
            message,
            chatUserState,
            onImageClick,
            ColorPalette.colorPurple,
            RoundedCornerShape(16.dp, 16.dp, 16.dp, 4.dp),
            {
                // The date text comes from formatDate, which gets the API version and the shared
                // formatter. It is shown in red at 11sp with no extra modifier.
                Text(
                    message.formatDate(apiVersion, dateTimeFormatter),
                    Modifier,
                    ColorPalette.colorRed,
                    fontSize = 11.sp
                )
            },
            modifier, onLongClick, onClickLink
        )
    }


}
