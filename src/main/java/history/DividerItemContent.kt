/*
 * Lazy-list item showing a spinner across the full width of the parent list.
 */
package history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.progress.spinner

object DividerItemContent {
    val instance: @Composable LazyItemScope.() -> Unit = {
        spinner(Modifier.fillParentMaxWidth(1f))
    }
}
