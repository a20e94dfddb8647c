package app.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.resources.StringResource
import app.ui.state.ActiveState

/** Button as the profile edit's save bar calls it: [enabled] false shows it NOT_ACTIVE (still clickable, onClick gets the state). */
@Composable
fun Button(text: StringResource, enabled: State<Boolean>, modifier: Modifier = Modifier, onClick: (ActiveState) -> Unit) =
    Button(text = text, onClick = onClick, state = remember(enabled) { derivedStateOf { ActiveState.fromBoolean(enabled.value) } }, modifier = modifier)
