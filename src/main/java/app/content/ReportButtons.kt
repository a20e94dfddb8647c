package app.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.resources.StringResource
import app.ui.state.ActiveState
import app.ui.state.ButtonConfig

/** Button as the report form's bar (app.profile.report.ReportScreenContent) calls it: [label] on it, [style] its look. */
@Composable
fun Button(
    label: StringResource,
    onClick: (ActiveState) -> Unit,
    modifier: Modifier = Modifier,
    style: ButtonConfig = ButtonConfig.TextButtonConfig.SkipButtonConfig.instance,
    state: State<ActiveState> = remember { mutableStateOf(ActiveState.ACTIVE) },
) = Button(config = style, text = label, onClick = onClick, state = state, modifier = modifier)

/** The report reasons screen's form: [onButtonClick] gets [buttonState]'s state. */
@Composable
fun Button(text: StringResource, onButtonClick: (ActiveState) -> Unit, buttonState: State<ActiveState>, modifier: Modifier = Modifier) =
    Button(text = text, onClick = onButtonClick, state = buttonState, modifier = modifier)

/** The reset-password step's form (app.ui.changepassword.ChangeButtonContent): [clickable] is the button's state. */
@Composable
fun Button(text: StringResource, clickable: State<ActiveState>, onClick: (ActiveState) -> Unit, modifier: Modifier) =
    Button(text = text, onClick = onClick, state = clickable, modifier = modifier)

/** The report's thanks screen form: a button in [state]; [onStateChange] gets it on a click. */
@Composable
fun Button(text: StringResource, state: ActiveState, onStateChange: (ActiveState) -> Unit) =
    Button(text = text, onClick = onStateChange, initialState = state)
