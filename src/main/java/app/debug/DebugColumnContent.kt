/*
 * Renders one active button per debug menu entry, labelled with the entry's enum name, and routes
 * each click to a DebugItemClickHandler for that entry.
 */
package app.debug

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.content.Button
import app.ui.state.ActiveState
import app.text.UiText

@Composable
internal fun ColumnScope.DebugColumnContent(fragment: DebugMenuFragment) {
    // values() lists entries in declaration order, so the six buttons run from AuthByAccount down
    // to ClearAllSavedDataAndLogout.
    DebugMenuFragment.DebugMenuItem.values().forEach { item ->
        Button(
            text = UiText.from(item.name),
            onClick = DebugItemClickHandler(item, fragment),
            initialState = ActiveState.ACTIVE
        )
    }
}
