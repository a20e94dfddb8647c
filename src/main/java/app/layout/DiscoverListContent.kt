package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The screens' full-size vertical lazy list, padded at its edges (history.HistoryList). */
object DiscoverListContent {
    @Composable
    fun Content(edgePadding: PaddingValues, content: LazyListScope.() -> Unit) =
        LazyColumn(Modifier.fillMaxSize(), contentPadding = edgePadding, content = content)
}
