/*
 * Lists every SubscriptionSort value under a sort-by header and marks the one equal to
 * selectedValue as checked. The caller shares the selection through the MutableState. A tap writes
 * the new value into it first and then reports it through onItemClick, so the state is already
 * updated when the caller's callback runs.
 */
package app.connections4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.anchor.ItemPlacement
import app.chips.CountryItemRow.CountryItem
import app.design.ColorPalette.colorDivider
import app.design.ColorPalette.colorRed
import app.design.ColorPalette.colorWhite
import app.profile.SubscriptionSort
import com.quasavik.androidapp.R

@Composable
fun SortByPicker(
    selectedValue: MutableState<SubscriptionSort>,
    onItemClick: (SubscriptionSort) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            stringResource (R.string.sort_by),
            Modifier.padding(horizontal = 16.dp, vertical = 17.dp),
            color = colorWhite, fontSize = 17.sp
        )
        Divider(
            color = colorDivider, thickness = 0.5.dp
        )
        // Each row's checked flag is worked out from selectedValue.value during composition.
        // Reading a MutableState subscribes this composable, so writing it on a click recomposes
        // the list and moves the check to the tapped row.
        SubscriptionSort.values().forEach { category ->
            CountryItem(category.title,
                mutableStateOf(selectedValue.value == category),
                highlightChecked = false,
                color = colorRed,
                onClick = { selectedValue.value = category; onItemClick(category) },
                positionType = ItemPlacement.INSIDE,
                false)
        }

    }
}
