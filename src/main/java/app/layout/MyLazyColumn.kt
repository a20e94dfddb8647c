/** MyLazyColumn: the app's LazyColumn with its list state, padding, direction, spacing and whether the user may scroll it. */
package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MyLazyColumn(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (reverseLayout) Arrangement.Bottom else Arrangement.Top,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        userScrollEnabled = userScrollEnabled,
        content = content,
    )
}

/** The form the search lists call: scrolling can be turned off, the rows come as [item]. */
@Composable
fun MyLazyColumn(contentPadding: PaddingValues, isScrollEnabled: Boolean, item: LazyListScope.() -> Unit, verticalArrangement: Arrangement.Vertical) =
    LazyColumn(contentPadding = contentPadding, userScrollEnabled = isScrollEnabled, verticalArrangement = verticalArrangement, content = item)
