package app.discover

import app.ui.state.ActiveState

/** The filters screen's apply button: the filters already live in the shared DiscoverViewModel, so it returns to the list they filter. */
class ApplyFiltersAction(private val fragment: DiscoverFragment2) : (ActiveState) -> Unit {
    override fun invoke(state: ActiveState) = fragment.navigateBack()
}
