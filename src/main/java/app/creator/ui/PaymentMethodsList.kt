/*
 * Shows a padded vertical list of tappable text rows, one per sheet item, and reports which item
 * was tapped. With the default arguments, no rows appear and taps do nothing.
 */
package app.creator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.text.DisplayText
import bottomsheet.BottomSheetButton

@Composable
fun PaymentMethodsList(
    items: Array<BottomSheetButton.SheetItem> = arrayOf(),
    onClick: (BottomSheetButton.SheetItem) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .padding(top = 15.dp)
            .padding(bottom = 8.dp)
            .padding(horizontal = 15.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each row's click lambda is remembered with onClick and item as keys, so the same
        // instance is reused across recompositions until either changes; it hands the item itself
        // to onClick.
        items.forEach { item ->
            val onItemClick: () -> Unit = remember(onClick, item) {
                { onClick(item) }
            }
            DisplayText(
                text = item.text,
                color = item.color,
                onClick = onItemClick,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }
    }
}
