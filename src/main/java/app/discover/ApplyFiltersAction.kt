package app.discover

import app.feed2.navigateTo
import app.navigation.FragmentScreen
import app.screens.SearchNavigation
import app.ui.state.ActiveState
import com.quasavik.androidapp.R

/** The filters screen's apply button: while a filter is set, opens the list of the creators they match (its filter icon comes back here). */
class ApplyFiltersAction(private val fragment: DiscoverFragment2) : (ActiveState) -> Unit {
    override fun invoke(state: ActiveState) {
        if (state.active) fragment.navigateTo(FragmentScreen(SearchNavigation(fragment.getString(R.string.filters), true, null, null, null)))
    }
}
