package app.ui.textfield

import androidx.compose.material.Switch as MaterialSwitch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.design.ColorPalette
import androidx.compose.foundation.layout.height
import androidx.compose.material.SwitchDefaults
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun InputField(
    label: String = "enter text",
    checked: MutableState<Boolean> = remember { mutableStateOf(false) },
    labelStart: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = IgnoreBoolChange,
    placement: Placement = Placement.START,
    labelStyle: TextUnit = 13.sp,
    enabled: Boolean = true,
    contentColor: Color = ColorPalette.colorWhite,
    onClick: (() -> Unit)? = null,
    labelModifier: Modifier = Modifier,
    rowModifier: Modifier = Modifier,
    trailingModifier: Modifier = Modifier,
) {
    val modifier = labelModifier
    // The caller is told before checked changes, so onCheckedChange still sees the old
    // checked.value.
    val onTrueClick: (Boolean) -> Unit = {
        onCheckedChange(it)
        checked.value = it
    }
    // Flips the current value through onTrueClick, so row toggles and switch taps notify in the
    // same way.
    val onToggle = {
        onTrueClick(!checked.value)
    }
    LineTextAndButtonRow(
        text = label,
        showQuestion = labelStart,
        placement = placement,
        fontSize = labelStyle,
        fill = enabled,
        color = contentColor,
        content = {
            Switch(
                checked = checked.value,
                onCheckedChange = remember(onTrueClick) { BoolCallbackAdapter(onTrueClick) },
                modifier = modifier.align(Alignment.CenterVertically)
            )
        },
        onClick = onToggle,
        onQuestionClick = onClick,
        modifier = trailingModifier,
        textModifier = rowModifier,
    )
}


/**
 * Holds no state itself. checked comes from the caller, and taps are only reported through
 * onCheckedChange.
 */
@Composable
fun Switch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    val colors = SwitchDefaults.colors(ColorPalette.colorLightBlue, ColorPalette.colorAmber)
    MaterialSwitch(
        checked = checked,
        onCheckedChange = remember(onCheckedChange) { BoolCallbackWrapper(onCheckedChange) },
        modifier = modifier.height(24.dp),
        colors = colors
    )
}

/**
 * With this default, checked still flips, because onTrueClick writes it directly.
 */
private object IgnoreBoolChange : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }

}
