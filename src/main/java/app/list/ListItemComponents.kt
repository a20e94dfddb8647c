/*
 * Renders one charge list row with three parts. On the left is the reason's icon. In the middle is
 * a column with the optional resolved comment above the formatted creation time. On the right is
 * an optional token amount. renderItem centers each part vertically in the row, and only the
 * middle column is weighted.
 */
package app.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.ColorPalette.colorBlack
import app.design.ColorPalette.colorPaleBlue
import app.design.ColorPalette.colorRed
import app.resources.StringResource
import app.ui.requestcards.DateFormatType
import typography.ResourceText
import charges.ChargeListItem

@Composable
fun renderItem(item: ChargeListItem, modifier: Modifier = Modifier) {
    Row(modifier = modifier.padding(vertical = 8.dp)) {
        renderTypeIcon(
            item.reason, Modifier.align(
                Alignment.CenterVertically
            )
        )
        // weight(1f) gives this column all width left after the icon and the token column, which
        // pushes the token amount to the row's end.
        renderItemMeta(
            item,
            Modifier.padding(horizontal = 12.dp).align(Alignment.CenterVertically).weight(1f)
        )
        renderExtraPoints(item, Modifier.align(Alignment.CenterVertically))
    }
}

@Composable
fun renderExtraPoints(item: ChargeListItem, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // When getTokens returns null the column stays empty, so the right side shows nothing.
        item.getTokens()?.let {
            val text =
                "+${cu.k_2.k(it)} tEGO"

            Text(
                text = text,
                modifier = Modifier.align(Alignment.End),
                color = colorPaleBlue,
                fontSize = 13.sp,
                fontWeight = y1.z_2.G
            )
        }
    }
}

@Composable
fun renderItemMeta(item: ChargeListItem, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // Without a comment only the date line is shown in this column.
        item.comment?.let {
            ResourceText(
                text = StringResource.resolve(it),
                color = colorBlack,
                fontSize = 13.sp,
                fontWeight = y1.z_2.G
            )
        }

        val text = item.formatCreated(DateFormatType.MonthDayYearTime.formatter)
        Text(
            text = text,
            color = colorRed,
            fontSize = 11.sp,
            modifier = Modifier.padding(top = 2.dp)
        )
    }
}
