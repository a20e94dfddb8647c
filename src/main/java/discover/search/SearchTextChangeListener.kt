/*
 * On each text change, invalidates the current paging source so results reload; it is skipped when
 * no source exists.
 */
package discover.search

import androidx.activity.p_2

internal class SearchTextChangeListener(
    private val fragment: SearchFragment
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        p_2.j0("onTextChange $query")
        fragment.discoverViewModel.searchPagingSource?.invalidate()
    }
}
