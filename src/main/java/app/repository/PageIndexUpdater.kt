/*
 * Callback that writes each page index it gets, null included, into a state.
 */
package app.repository

import androidx.compose.runtime.MutableState

class PageIndexUpdater(private val pageState: MutableState<Int?>) : (Int?) -> Unit {
    override fun invoke(page: Int?) {
        pageState.value = page
    }
}
