/*
 * Collects the three lazy-list slots HistoryList uses (empty label, one history row, loading
 * spinner) by pointing at the other history objects' instances.
 */
package history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import notification.NotificationItemData

object HistoryComposables {
    val noItemsContent: @Composable (LazyItemScope.() -> Unit) = NoItemsContent.instance

    val historyItemContent: @Composable LazyItemScope.(NotificationItemData?) -> Unit = HistoryItemsContent.instance

    /**
     * Despite the name, this slot draws the spinner.
     */
    val dividerContent: @Composable LazyItemScope.() -> Unit = DividerItemContent.instance


}
