/*
 * Forwards the profile list's arguments to MyLazyColumn, filling in values for the nullable ones.
 */
package app.playerlist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bottomsheet.runComposable
import app.layout.MyLazyColumn

/** The profile screen's list in compiled form: [MyLazyColumn] on the wall's list state, filled by [content]. */
object PlayerListContent {
    fun Render(
        listState: LazyListState, modifier: Modifier?, reverseLayout: Boolean, userScrollDisabled: Boolean,
        contentPadding: PaddingValues?, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, 0) {
        // A null modifier or padding falls back to Modifier or zero padding. The disabled flag is
        // inverted into userScrollEnabled, so false keeps scrolling on.
        MyLazyColumn(modifier ?: Modifier, listState, contentPadding ?: PaddingValues(0.dp), reverseLayout, userScrollEnabled = !userScrollDisabled, content = content)
    }
}
