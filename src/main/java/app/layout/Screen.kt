/*
 * Shows one screen's content as either a centred progress spinner or the list, switching on
 * isLoading alone.
 */
package app.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A full-size lazy list over [listState] built by [content]; while [isLoading], a progress indicator shows in its place. */
@Composable
fun Screen(isLoading: Boolean, listState: LazyListState, paddingValues: PaddingValues, content: LazyListScope.() -> Unit) {
    // While loading, the list is not composed at all; listState is held by the caller, so the list
    // keeps its scroll position when it comes back.
    if (isLoading) {
        Box(Modifier.fillMaxSize()) { CircularProgressIndicator(Modifier.align(Alignment.Center)) }
    } else {
        LazyColumn(Modifier.fillMaxSize(), state = listState, contentPadding = paddingValues, content = content)
    }
}
