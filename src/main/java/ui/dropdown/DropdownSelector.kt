/*
 * Shows a button labelled with the selected item's toString and, beneath it, a menu of all items.
 * The button toggles a local expanded flag, and choosing an item calls onSelected and then closes
 * the menu.
 */
package ui.dropdown

import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.content.Button
import app.design.ColorPalette
import app.text.UiText

@Composable
fun <T> singleSelectDropdown(
    items: List<T>,
    selectedItem: State<T>,
    onSelected: (T) -> Unit
) {
    // Kept with remember so the open state survives recomposition; callers cannot see it.
    val expanded = remember { mutableStateOf(false) }

    Box {
        Button(
            text = UiText.of(selectedItem.value.toString()),
            onClick = { expanded.value = !expanded.value }
        )

        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false }
        ) {
            items.forEach { item ->
                DropdownMenuItem(onClick = {
                    onSelected(item)
                    expanded.value = false
                }) {
                    Text(item.toString(), color = ColorPalette.colorBlack)
                }
            }
        }
    }
}
