package app.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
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
