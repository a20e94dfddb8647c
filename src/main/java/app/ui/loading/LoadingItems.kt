/*
 * Holds one reusable lazy-list item body: a spinner stretched to the full width of the list's
 * parent.
 */
package app.ui.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.progress.spinner

object LoadingItems {
    val loadingIndicatorItem: @Composable LazyItemScope.() -> Unit = {
        spinner(Modifier.fillParentMaxWidth())
    }
}
