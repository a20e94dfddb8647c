package typography

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import app.resources.StringResource

/** A Text of a string resource (or plain text) [text]. */
@Composable
fun ResourceText(text: StringResource, color: Color, fontSize: TextUnit, textAlign: TextAlign? = null, modifier: Modifier = Modifier, fontWeight: FontWeight? = null) =
    Text(text = text.resolve(), modifier = modifier, color = color, fontSize = fontSize, textAlign = textAlign, fontWeight = fontWeight)
