package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/** [TextParts] called on its list of parts, as the suspended-account screen calls it. */
@Composable
fun List<TextItem>.TextParts(color: Color, fontSize: TextUnit, modifier: Modifier = Modifier) =
    TextParts(this, color = color, fontSize = fontSize, modifier = modifier)
