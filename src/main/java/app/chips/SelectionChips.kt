/*
 * Renders a column of selectable chips on a chip background, one CountryItem row per option,
 * checked when the option appears in selectedOptions. Each row's click reports its own option
 * string to onSelect, and its placement comes from its index.
 */
package app.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.anchor.ItemPlacement
import app.chips.CountryItemRow.CountryItem
import app.design.ColorPalette
import app.design.Dimensions

@Composable
fun SelectionChips(
    options: List<String>,
    selectedOptions: List<String>,
    onSelect: (String) -> Unit = {},
) {
    Column(modifier = Modifier.background(ColorPalette.colorChipsBackground, Dimensions.spacing8)) {
        val lastIndex = options.size - 1
        options.forEachIndexed { index, item ->
            val isSelected = mutableStateOf(selectedOptions.contains(item))
            // Keyed on onSelect and item, so a row keeps the same click lambda across
            // recompositions until either changes.
            val onChipClick = remember(onSelect, item) { { onSelect(item) } }
            CountryItem(
                name = item,
                checked = isSelected,
                onClick = onChipClick,
                positionType = when {
                    // A single option (lastIndex 0) must hit this branch first, since index 0
                    // would also match FIRST and LAST; an empty list never enters the loop.
                    index == 0 && index == lastIndex -> ItemPlacement.FIST_AND_LAST
                    index == 0 -> ItemPlacement.FIRST
                    index == lastIndex -> ItemPlacement.LAST
                    else -> ItemPlacement.INSIDE
                },
                dontDisplayCountryWhereYouResidence = false
            )
        }
    }
}
