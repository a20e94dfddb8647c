/*
 * Reports ACTIVE when the fragment's discover filters are non-empty, and NOT_ACTIVE otherwise.
 */
package app.discover

import app.ui.state.ActiveState

class ActiveStatusProvider(private val filtersFragment: DiscoverFragment2) : () -> ActiveState {
    override fun invoke(): ActiveState {
        return if (filtersFragment.discoverViewModel.filters.isEmpty()) ActiveState.NOT_ACTIVE else ActiveState.ACTIVE
    }
}
