/*
 * Wraps the Material Switch in two variants coloured through SwitchStyle.colors. The first writes
 * each toggle back into its MutableState after notifying the caller. The second only shows an
 * external State, and it forwards changes only when enabled.
 */
package app.ui.toggle

import androidx.compose.foundation.layout.size
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.theme.SwitchStyle

@Composable
fun booleanSwitch(
    checked: MutableState<Boolean> = remember { mutableStateOf(false) }, onCheckedChange: (Boolean) -> Unit = IgnoreBooleanChange,
    enabled: Boolean = true, color: Color = ColorPalette.colorAmber, modifier: Modifier = Modifier
) {
    // The lambda is rebuilt only when the callback or the state changes; the callback runs before
    // the write, so it still reads the old checked value.
    val onChange: (Boolean) -> Unit = remember(onCheckedChange, checked) {
        { b: Boolean ->
            onCheckedChange(b)
            checked.value = b
        }
    }
    // Passing a null handler when disabled makes the Switch ignore input.
    Switch(
        checked = checked.value, onCheckedChange = if (enabled) onChange else null, modifier = modifier.size(
            24.dp
        ), colors = SwitchStyle.colors(
            ColorPalette.colorLightBlue, color
        )
    )
}

@Composable
fun readOnlySwitch(
    isChecked: State<Boolean>,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    enabled: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Never writes isChecked, so the switch moves only when the State's owner updates it.
    Switch(
        checked = isChecked.value, onCheckedChange = if (enabled) onCheckedChange else null, modifier = modifier, colors = SwitchStyle.colors(
            ColorPalette.colorLightBlue, ColorPalette.colorAmber
        )
    )
}
