/*
 * Draws one paged history entry with HistoryItem after logging it; a null entry, as paging gives
 * for placeholders not yet loaded, draws nothing.
 */
package history

import androidx.activity.p_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import notification.NotificationItemData
import notification.ui.HistoryItem

object HistoryItemsContent {
    val instance: @Composable LazyItemScope.(NotificationItemData?) -> Unit = {
        p_2.j0("HistoryItem items:$it")
        if (it != null) {
            HistoryItem(it)
        }    }
}
