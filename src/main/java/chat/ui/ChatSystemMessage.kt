/*
 * Draws the two centred lines of secondary-coloured text that open a chat with a user. Both lines
 * come from string resources filled with the user's name, and the first also gets the chat date.
 */
package chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quasavik.androidapp.R
import app.resources.StringResource
import app.text.StyledText
import app.design.ColorPalette
import app.user.UserResponse
import app.chat.ChatResponse

@Composable
fun ChatSystemMessage(user: UserResponse, chat: ChatResponse) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both lines share this colour and differ only in style: the first is 13 sp semibold, the
        // second 11 sp.
        val color = ColorPalette.colorSecondaryText
        // When messageDate is null an empty string is passed in its place, so the resource still
        // gets both of its format arguments.
        StyledText(
            StringResource.of(R.string.chat_first_system_message_talk_to, user.name, chat.messageDate ?: ""),
            color = color,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        StyledText(
            StringResource.of(R.string.chat_first_system_message, user.name),
            color = color,
            fontSize = 11.sp,
            textAlign = TextAlign.Center
        )
    }
}
