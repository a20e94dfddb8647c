package ui.dialog

import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.design.ColorPalette

/**
 * A row's tick box, as the withdrawal form's options draw it: ticked while [isChosen]; the row around it takes the taps.
 * [isError] draws the empty box in the error colour.
 */
@Composable
fun CheckBox(isError: Boolean, isChosen: State<Boolean>) {
    Checkbox(
        checked = isChosen.value,
        onCheckedChange = null,
        colors = CheckboxDefaults.colors(
            checkedColor = ColorPalette.colorLightBlue,
            uncheckedColor = if (isError) ColorPalette.colorRed else ColorPalette.colorAmber,
        ),
    )
}
