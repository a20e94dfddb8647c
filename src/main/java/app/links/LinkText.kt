package app.links

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.text.showStyledTextLinks

/** Text in [style]'s colour whose web links are drawn in [linkStyle] and call [onClick] (showStyledTextLinks under ContestBanner's names). */
@Composable
fun LinkText(text: String, modifier: Modifier, onClick: (String) -> Unit, fontSize: TextUnit, linkStyle: SpanStyle, style: TextStyle) =
    showStyledTextLinks(text, modifier, style.color, fontSize, linkStyle = linkStyle, onClickLink = onClick)
