/*
 * Holds two lazy-list item bodies that SearchResults passes to item(). One is for an empty query
 * and one is for a search that returns nothing.
 */
package app.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quasavik.androidapp.R
import search.SearchMessage
import app.text.LabelText

object EmptySearchStates {
    /**
     * Stored as a val, so every use shares the same lambda instance.
     */
    val emptySearchItem: @Composable LazyItemScope.() -> Unit = {
        LabelText(stringResource(R.string.No_searched_text))
    }

    val emptyResultsItem: @Composable LazyItemScope.() -> Unit = {
        SearchMessage(stringResource(R.string.No_results))
    }
}
