/*
 * Renders a menu of DropDownItem entries driven by a caller-owned expanded flag:
 * selectableDropdownMenu shows each item's text through clickableLabel and passes the clicked item
 * to onClick. Only a dismiss request writes false to the flag, so a click leaves the menu open
 * unless onClick closes it.
 */
package ui.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette
import app.ui.loading.clickableWithoutRipple

@Composable
fun <T : DropDownItem> selectableDropdownMenu(
    items: List<T>,
    expanded: MutableState<Boolean> = mutableStateOf(false),
    onClick: (T) -> Unit = {},
    modifier: Modifier = Modifier
) {
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = modifier.background(ColorPalette.colorMenuBackground)
    ) {
        items.forEach { item ->
            clickableLabel(
                text = item.text, onClick = {
                    onClick(item)
                }
            )
        }
    }
}

@Composable
fun clickableLabel(text: String, onClick: () -> Unit = {}) {
    Text(
        text,
        modifier = Modifier.clickableWithoutRipple { onClick() }.padding(horizontal = 8.dp),
        color = ColorPalette.colorWhite, fontSize = 13.sp
    )
}
