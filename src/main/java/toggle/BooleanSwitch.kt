package toggle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/** The switch as the report's thanks screen (app.report.ThanksContent) calls it: shows [checked]; [repeat] lets the user switch it again. */
@Composable
fun booleanSwitch(checked: MutableState<Boolean>, repeat: Boolean, modifier: Modifier = Modifier) =
    app.ui.toggle.booleanSwitch(checked = checked, enabled = repeat, modifier = modifier)
