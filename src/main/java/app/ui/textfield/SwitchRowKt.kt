/*
 * Builds a labeled on/off row: labeledSwitchField passes a RadioButton-based switch as the content
 * slot of LineTextAndButtonRow. Tapping the label and tapping the button both send the negation of
 * the current checked value to onCheckedChange. Neither changes checked itself, so the caller must
 * update the State for the display to change.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import androidx.compose.foundation.layout.size

@Composable
fun labeledSwitchField(
    text: String = "enter text",
    checked: State<Boolean> = remember { mutableStateOf(false) },
    enabled: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = NoOpBooleanHandler,
    placement: Placement = Placement.START,
    fontSize: TextUnit = 13.sp,
    modifier: Modifier = Modifier
) {
    // Reads checked.value when tapped, not when remembered, so a label tap on a true state sends
    // false.
    val onEntryClick = remember(onCheckedChange, checked) { { onCheckedChange(!checked.value) } }
    // The switch becomes the row's content slot. With START placement it sits before the text,
    // with END after the question icon.
    val textContent: @Composable RowScope.() -> Unit = {
        val onSwitchChange = remember(onCheckedChange) { BooleanForwarder(onCheckedChange) }
        switchRow(
            checked = checked.value,
            onCheckedChange = onSwitchChange,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
    }
    // enabled only sets showQuestion here, so it hides the question icon but leaves the label and
    // switch clickable.
    LineTextAndButtonRow(
        text = text,
        showQuestion = enabled,
        placement = placement,
        fontSize = fontSize,
        content = textContent,
        onClick = onEntryClick,
        modifier = modifier)
}

@Composable
fun switchRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val switchColors =
        RadioButtonDefaults.colors(ColorPalette.colorIvory, ColorPalette.colorAmber)
    val switchModifier = modifier.size(24.dp)
    // Keyed on checked so a new action captures each updated value; otherwise taps would keep
    // sending a stale negation.
    val toggleAction = remember(onCheckedChange, checked) {
        NegatedToggleAction(onCheckedChange, checked)
    }
    RadioButton(
        selected = checked,
        onClick = toggleAction,
        modifier = switchModifier,
        colors = switchColors
    )
}
