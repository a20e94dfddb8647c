/*
 * Shows a message's text centred in red at 13.sp. The caller's modifier is applied directly to the
 * Text, so the caller controls its size and placement.
 */
package ui.message

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.message.MessageResponse

@Composable
fun showMessageText(
    message: MessageResponse,
    modifier: Modifier = Modifier
) {

    Text(
        text = message.getText(),
        modifier = modifier,
        color = ColorPalette.colorRed,
        fontSize = 13.sp,
        textAlign = TextAlign.Center,
    )
}
