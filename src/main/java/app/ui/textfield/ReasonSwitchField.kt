package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit

/** labeledSwitchField as the report reasons list (app.report.reason.ReasonListScreen) calls it: [label] beside the switch, on while [state] holds. */
@Composable
fun labeledSwitchField(
    label: String,
    state: State<Boolean>,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    placement: Placement,
    modifier: Modifier,
    fontSize: TextUnit,
) = labeledSwitchField(label, state, enabled, onCheckedChange, placement, fontSize, modifier)
