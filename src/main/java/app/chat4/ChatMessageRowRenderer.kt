/*
 * Renders a message through MessageBubble in indigo, using a shape whose third corner is 4dp. The
 * footer slot is a row with the formatted date and a read-state icon. This renderer passes null as
 * the long-click callback, so its bubbles get no long-click handler from here.
 */
package app.chat4

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.message.MessageResponse
import app.ui.TintedIcon
import com.quasavik.androidapp.R
import connections.TransactionDirection
import java.text.SimpleDateFormat

object ChatMessageRowRenderer {
    @Composable
    fun ChatMessageRow(
        message: MessageResponse,
        apiVersion: Int,
        modifier: Modifier = Modifier,
        dateTimeFormatter: SimpleDateFormat,
        chatUserState: TransactionDirection,
        onImageClick: (String) -> Unit,
        onClickLink: (String) -> Unit
    ) {
        MessageBubble(
            message,
            chatUserState,
            onImageClick,
            ColorPalette.colorIndigo,
            RoundedCornerShape(16.dp, 16.dp, 4.dp, 16.dp), {
                // The date is aligned to the top of the row and the icon to the bottom. When their
                // heights differ, the icon sits lower than the text.
                Row {
                    Text(
                        message.formatDate(apiVersion, dateTimeFormatter),
                        Modifier.align(Alignment.Top),
                        ColorPalette.colorRed,
                        fontSize = 11.sp
                    )
                    // The icon's tint comes from getReadState().color, so the read state is shown
                    // only through colour. A 4dp gap separates the icon from the date.
                    TintedIcon(
                        R.drawable.ic_readed_connection,
                        message.getReadState().color,
                        Modifier
                            .padding(start = 4.dp)
                            .align(Alignment.Bottom)
                    )
                }
            },
            modifier, null, onClickLink
        )
    }

}
