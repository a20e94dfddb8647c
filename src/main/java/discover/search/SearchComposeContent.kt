/*
 * Fills the search toolbar with the cancel-button composable and wires its launch action and
 * text-change callback to the fragment's query state.
 */
package discover.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.toolbar.cancelButton

@Composable
internal fun SearchComposeContent(fragment: SearchFragment) {
    val query = remember { fragment.searchQuery }
    cancelButton(
        query,
        null,
        SearchLaunchAction(fragment),
        SearchTextChangeListener(fragment),
        true
    )
}
