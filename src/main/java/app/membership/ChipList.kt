/*
 * Renders a horizontally scrolling row of bordered chips: one chip per category, followed by one
 * per event, each passing the item it was built from back through its callback when tapped.
 * showChip draws a single chip and is shared by both kinds.
 */
package app.membership

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.category.Category
import app.design.ColorPalette
import app.design.Dimensions
import app.event.Event
import app.ui.scroll.ScrollableRow

@Composable
fun showChipRow (
    data: List<Category>,
    events: List<Event>,
    modifier: Modifier,
    onSelect: (Category) -> Unit = {},
    onClick: (Event) -> Unit = {}
) {
    // The fixed 16dp horizontal padding is applied before the caller's modifier, so whatever the
    // caller adds wraps the already padded row.
    ScrollableRow(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .then(modifier),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        data.forEach { item ->
            showChip(item.categoryName) { onSelect(item) }
        }

        // An event with a null title still gets a chip, with empty text, and it stays clickable.
        events.forEach { item ->
            showChip(item.title ?: "") { onClick(item) }

        }
    }
}


@Composable
fun showChip(
    text: String,
    onClick: () -> Unit
) {
    // Clipping after the border and before clickable keeps the touch ripple inside the rounded
    // shape; padding comes after clickable, so the padded area is tappable too.
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = ColorPalette.BORDER,
                shape = Dimensions.EL_ROUNDNESS_SHAPE
            )
            .clip(Dimensions.EL_ROUNDNESS_SHAPE)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 7.dp),
    ) {
        Text(
            text = text,
            color = ColorPalette.WHITE,
            fontWeight = FontWeight.W500,
            fontSize = 12.sp
        )
    }
}
