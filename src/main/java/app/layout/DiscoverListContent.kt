package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The screens' full-size vertical lazy list, padded at its edges (history.HistoryList). */
object DiscoverListContent {
    @Composable
    fun Content(edgePadding: PaddingValues, content: LazyListScope.() -> Unit) =
        LazyColumn(Modifier.fillMaxSize(), contentPadding = edgePadding, content = content)

    /** The same list on a given scroll [state] (app.wallet's WalletContent). */
    @Composable
    operator fun invoke(state: LazyListState, contentPadding: PaddingValues, content: LazyListScope.() -> Unit) =
        LazyColumn(Modifier.fillMaxSize(), state = state, contentPadding = contentPadding, content = content)
}
