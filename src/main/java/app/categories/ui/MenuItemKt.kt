/*
 * Draws one checkable list row with a checkbox, a label and, for expandable rows, an animated
 * arrow. Taps on the row, the label and the checkbox all go through one toggle lambda. That lambda
 * writes the isChecked state and reports it, or only calls onClick when the row is disabled. The
 * clip shape comes from the placement's enum ordinal. The arrow angle follows the separate
 * isExpanded state, which this code reads but never sets.
 */
package app.categories.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.anchor.ItemPlacement
import com.quasavik.androidapp.R
import app.design.ColorPalette
import design.ItemShapes
import app.ui.loading.thenIf as addIf
import app.ui.loading.createRoundClickable as clickableIcon
import app.ui.TintedIcon

/**
 * When no isChecked state is passed, a remembered local state is used, so the checked flag
 * survives recomposition but belongs to this row alone and reaches the caller only through
 * onCheckedChange.
 */
@Composable
fun MenuItem(
    text: String,
    isChecked: MutableState<Boolean> = remember { mutableStateOf(false) },
    isExpandable: Boolean,
    onArrowClick: (() -> Unit)? = null,
    onCheckedChange: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
    alignment: ItemPlacement,
    isEnabled: Boolean = true,
    indentLevel: Float = 16f,
    isExpanded: MutableState<Boolean>
) {
    // The parameters under the names SelectableItem passes them by.
    val item = text; val expanded = isChecked; val isSelected = isExpandable; val onLongClick = onClick
    val positionType = alignment; val enabled = isEnabled; val horizontalPadding = indentLevel.dp; val isSubItemsVisible = isExpanded
    // Position ordinal 2 keeps the row unclipped
    val shape = when (positionType.ordinal) {
        0 -> ItemShapes.firstItem
        1 -> ItemShapes.lastItem
        2 -> null
        3 -> ItemShapes.singleItem
        else -> throw NoWhenBranchMatchedException()
    }

    // Applies the new checked state when enabled, otherwise only reports the click
    val toggle: (Boolean) -> Unit = remember(enabled, onCheckedChange, expanded, onLongClick) {
        { checked ->
            if (enabled) {
                // The callback runs before the state write, so it still sees the previous value if
                // it reads expanded.value.
                onCheckedChange(checked)
                expanded.value = checked
            } else {
                // A disabled row never changes its checked state, so the checkbox and the
                // highlight stay as they were.
                onLongClick()
            }
        }
    }

    // Clip comes before clickable so the ripple stays inside the shape, and the selected
    // background is drawn only while the row is checked.
    Row(
        modifier = Modifier
            .addIf(shape != null) { clip(shape!!) }
            .clickable { toggle(!expanded.value) }
            .addIf(expanded.value) { background(ColorPalette.selectedBackground, RectangleShape) }
            .padding(vertical = 0.dp)
            .padding(start = horizontalPadding, end = 16.dp)
            .fillMaxWidth()
    ) {
        Checkbox(
            checked = expanded.value,
            onCheckedChange = { toggle(it) },
            colors = CheckboxDefaults.colors(
                checkedColor = ColorPalette.accent,
                uncheckedColor = ColorPalette.secondary
            )
        )
        // The label has its own clickable with no indication, which takes taps from the row's
        // clickable, so tapping the text toggles without a ripple.
        Text(
            text = item,
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .align(Alignment.CenterVertically)
                .weight(1f, fill = true)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { toggle(!expanded.value) },
            color = androidx.compose.ui.graphics.Color.White,
            fontSize = 16.sp
        )
        if (isSelected) {
            // The arrow turns to 180 degrees while isExpanded is true and animates back to 0 when
            // it is false.
            val rotation = animateFloatAsState(if (isSubItemsVisible.value) 180f else 0f)
            // With no onArrowClick given, tapping the arrow does nothing.
            TintedIcon(
                R.drawable.ic_arrow_up,
                ColorPalette.secondary,
                Modifier
                    .align(Alignment.CenterVertically)
                    .size(14.dp)
                    .rotate(rotation.value)
                    .clickableIcon { onArrowClick?.invoke() }
            )
        }
    }
}
