/*
 * Lays out a chat header as a column: the user's details with a price label, and a retry button
 * below once the chat has expired. A tap anywhere on the column calls onClickDiscover, while the
 * price label has its own click that calls onClickExhibition.
 */
package app.auth.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ChatResponse
import app.design.ColorPalette
import app.ui.usercard.UserDetails
import app.user.UserResponse
import com.quasavik.androidapp.R
import connections.TransactionDirection

/** The chat screen's header: the user (a tap opens them in Discover), the price per message signed by direction (the exhibition button), and retry once the chat has expired. */
@Composable
fun chatUserScreen(
    usr: UserResponse,
    onClickRetry: () -> Unit,
    onClickDiscover: () -> Unit,
    onClickExhibition: () -> Unit,
    chatUserState: TransactionDirection,
    chat: ChatResponse,
) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClickDiscover).padding(horizontal = 16.dp, vertical = 8.dp)) {
        UserDetails(usr) {
            // A free chat (pricePerMessage 0) shows the label without a sign. Otherwise the
            // direction's sign is put before it; for example, a sign "+" and a label "10" give
            // "+10".
            Text(
                text = if (chat.pricePerMessage == 0) chat.priceLabel else chatUserState.sign + chat.priceLabel,
                modifier = Modifier.align(Alignment.CenterVertically).clickable(onClick = onClickExhibition),
                color = ColorPalette.colorBlack,
                fontSize = 14.sp
            )
        }
        // The retry button is composed only while isExpired is true.
        if (chat.isExpired) {
            TextButton(onClick = onClickRetry) {
                Text(stringResource(R.string.try_again, ""))
            }
        }
    }
}
