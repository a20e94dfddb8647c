/*
 * Draws a label beside an AppCheckbox in one row. Tapping either the row or the checkbox runs the
 * same changeCheckedState lambda, which flips the shared checked state and then reports the new
 * value to onCheckedChange.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import controls.AppCheckbox
import app.design.ColorPalette

@Composable
fun CheckboxRow(
    text: String,
    checked: MutableState<Boolean> = remember { mutableStateOf(true) },
    onCheckedChange: (Boolean) -> Unit = IgnoreBoolean.Instance,
    modifier: Modifier = Modifier
) {
    // The flip comes first, so the callback gets the value after the toggle: true becomes false,
    // then onCheckedChange(false) runs.
    val changeCheckedState = {
        checked.value = !checked.value // Toggle state
        androidx.activity.p_2.j0("changeCheckedState ${checked.value}")
        onCheckedChange(checked.value) // Notify parent
    }
    // The source is remembered so it survives recomposition, and indication null means the row
    // shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = changeCheckedState
        )
    ) {
        Text(
            text = text,
            color = ColorPalette.colorGray,
            fontSize = 16.sp,
            modifier = Modifier
                .weight(1f, fill = true)
                .align(Alignment.CenterVertically)
        )
        // The checkbox's own Boolean is ignored, so each tap there just reruns the row toggle.
        AppCheckbox(checked, { _: Boolean -> changeCheckedState() })
    }
}
