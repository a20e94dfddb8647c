/*
 * Callback object that writes each search-field text into the shared search state.
 */
package app.categories.ui

import androidx.compose.runtime.MutableState

internal class SearchTextUpdater(
    private val searchState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(searchedText: String) {
        searchState.value = searchedText
    }
}
