/*
 * Handles a click on the toolbar filter. It posts a channel filter click event, replaces the
 * discover filters with a new SearchFilters, and opens the filters screen.
 */
package app.discover

import analytics.AnalyticsEvent
import androidx.fragment.app.activityViewModels
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import search.SearchFilters
import app.navigation.Screen.ScreenUtils
import screens.FiltersScreen
import app.feed2.navigateTo
import app.feed2.postActionsToActivity

class DiscoverSetupAction(private val fragment: CategoriesFragment) : () -> Unit {
    override fun invoke() {
        fragment.postActionsToActivity(AnalyticsEvent.ClickEvent.ChannelEvent.ChannelSelectionEvent.ChannelFilterClick())
        // This is the activity-scoped DiscoverViewModel. It can be a different instance from
        // CategoriesFragment.discoverViewModel, which is built from header lookups.
        fragment.activityViewModels<DiscoverViewModel>().value.filters = SearchFilters()
        fragment.navigateTo(ScreenUtils.createFragmentScreen(FiltersScreen))
    }
}
