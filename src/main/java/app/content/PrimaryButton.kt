package app.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.UiText
import app.ui.state.ActiveState

/** The screen's main button: [Button] in its default look, clickable while [enabledState] holds. */
@Composable
fun PrimaryButton(
    text: UiText,
    onClick: () -> Unit,
    enabledState: State<Boolean>,
    modifier: Modifier = Modifier,
) {
    val state = remember(enabledState) { derivedStateOf { ActiveState.fromBoolean(enabledState.value) } }
    Button(text = text, onClick = { if (it.active) onClick() }, state = state, modifier = modifier)
}

/** The same as the membership card calls it: [onClick] gets the state, the corners round to [cornerRadiusPercent] of the button's height. */
@Composable
fun PrimaryButton(text: UiText, onClick: (ActiveState) -> Unit, cornerRadiusPercent: Int, modifier: Modifier = Modifier) =
    Button(text = text, onClick = onClick, cornerRadius = (50 * cornerRadiusPercent / 100).dp, modifier = modifier)
