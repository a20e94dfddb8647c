package placeholders

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.design.ColorPalette

/** A list's empty-state line (the chat's "No messages"): the text centred in grey. */
@Composable
fun PlaceholderText(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, color = ColorPalette.colorLightGray, fontSize = 14.sp, textAlign = TextAlign.Center)
}
