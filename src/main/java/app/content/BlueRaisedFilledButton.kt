package app.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.UiText
import app.ui.icons.IconImage
import app.ui.state.ActiveState
import app.ui.state.ButtonIcon

/** [Button] in its default (filled) look with white text, [height] dp high, [leadingIconState]'s icon before the text (the membership stats' buttons). */
@Composable
fun BlueRaisedFilledButton(
    leadingIconState: ButtonIcon? = null,
    content: UiText,
    onClick: (ActiveState) -> Unit,
    height: Int,
    modifier: Modifier = Modifier,
) = Button(
    text = content, onClick = onClick, height = height.dp, modifier = modifier, style = exoplayer.Style.StyleSpec.Default,
    contentBefore = leadingIconState?.let { icon -> @Composable { IconImage.drawIcon(icon.iconRes) } }
)
