package controls

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.design.ColorPalette

/** The app's checkbox: shows the state's value in the palette's accent and border colours (as the switches do) and reports taps. */
@Composable
fun AppCheckbox(checked: MutableState<Boolean>, onCheckedChange: (Boolean) -> Unit) {
    Checkbox(
        checked = checked.value,
        onCheckedChange = onCheckedChange,
        colors = CheckboxDefaults.colors(checkedColor = ColorPalette.colorLightBlue, uncheckedColor = ColorPalette.colorAmber),
    )
}
