/*
 * Lazy-list item with a fixed "No items" label, used by HistoryList when the count is zero.
 */
package history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.LabelText

object NoItemsContent {
    val instance: @Composable (LazyItemScope.() -> Unit) = {
        LabelText(text = "No items")
    }
}
