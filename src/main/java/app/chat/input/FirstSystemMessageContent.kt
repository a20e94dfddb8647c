/*
 * Composes a centered, horizontally padded column of two red lines: a title built from a string
 * resource with the media item's text inserted, and a smaller subtitle from a second resource.
 * Long item text is shortened before insertion so the title stays compact.
 */
package app.chat.input

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.media2.MediaResponseItem
import app.text.StyledText
import com.quasavik.androidapp.R
import app.resources.StringResource

@Composable
internal fun FirstSystemMessageContent(
    message: MediaResponseItem
) {
    Column(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Обрезаем текст аннотации до 100 символов
        val annotationText = if (message.text.length > 100) message.text.substring(0, 97) + "..." else message.text
        // The title receives the shortened text. For example, a 150-character text becomes its
        // first 97 characters plus three dots, exactly 100 characters. Text of 100 characters or
        // fewer passes through unchanged.
        StyledText(
            text = StringResource.of(R.string.order_discussion_first_system_message_title, annotationText),
            color = ColorPalette.colorRed,
            fontSize = 13.sp,
            fontWeight = y1.z_2.H,
            textAlign = TextAlign.Center
        )

        // The subtitle takes no arguments, so it reads the same for every item.
        StyledText(
            text = StringResource.of(R.string.order_discussion_first_system_message_subtitle),
            color = ColorPalette.colorRed,
            fontSize = 11.sp,
            textAlign = TextAlign.Center
        )
    }
}
