package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.Button
import app.design.ColorPalette
import app.text.UiText
import app.ui.state.ActiveState

/**
 * A form's submit button (the membership editor's): [text] on it, in [state], greyed while not active; [onClick] gets the
 * state it was in when tapped.
 */
@Composable
fun SubmitButton(text: UiText, onClick: (ActiveState) -> Unit, state: State<ActiveState>, modifier: Modifier = Modifier) =
    Button(text = text, onClick = onClick, state = state, height = 48.dp, modifier = modifier,
        notActiveContent = { Text(text.resolve(), color = ColorPalette.colorGray) })
