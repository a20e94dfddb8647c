package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import app.design.ColorPalette

/** Text whose links are underlined and, when [linksClickable], call [onLinkClick] (showStyledTextLinks under the card's names). */
@Composable
fun LinkifiedText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.colorWhite,
    fontSize: TextUnit = TextUnit.Unspecified,
    linksClickable: Boolean = true,
    onLinkClick: (String) -> Unit,
) = showStyledTextLinks(text, modifier, color, fontSize, enabled = linksClickable, onClickLink = onLinkClick)
