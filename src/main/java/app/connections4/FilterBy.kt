/*
 * Renders a titled list of checkable rows, one for each ConnectionFilter value, with the row for
 * the current selection checked. A click first writes the chosen filter into selectedValue and
 * then reports it through onItemClick, so the callback already sees the new selection. Because the
 * column reads selectedValue, that write recomposes the rows and moves the check mark.
 */
package app.connections4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.connections.ui.ConnectionFilter
import app.design.ColorPalette
import app.chips.CountryItemRow.CountryItem
import app.anchor.ItemPlacement

/**
 * The caller owns selectedValue; this function only reads it and writes it on click.
 */
@Composable
fun FilterBy(
    selectedValue: MutableState<ConnectionFilter>,
    onItemClick: (ConnectionFilter) -> Unit,
) {
    Column(
        modifier = Modifier,
        content = {
            Text(
                text = "Filter by",
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 17.dp),
                color = ColorPalette.colorBlack,
                fontSize = 17.sp,
            )
            Divider(
                color = ColorPalette.colorSmoke,
                thickness = 0.5.dp,
            )
            ConnectionFilter.values().forEach {
                // checked is built anew on each composition from selectedValue rather than
                // remembered; e.g. if selectedValue holds the second enum entry, only the second
                // row is created checked.
                CountryItem(
                    name = it.title,
                    checked =
                        mutableStateOf(
                            value = selectedValue.value == it,
                        ),
                    highlightChecked = false,
                    color = ColorPalette.colorSilver,
                    onClick = {
                        selectedValue.value = it
                        onItemClick(it)
                    },
                    ItemPlacement.INSIDE,
                    false,
                )
            }
        },
    )
}
