/*
 * Handles the "show all" category tap. It logs the tap, clears the discover filters and replaces
 * the current screen with an unfiltered discover screen.
 */
package app.discover

import analytics.AnalyticsEvent
import androidx.fragment.app.activityViewModels
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.Screen
import app.screens.ContentOpenFromScreen
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import search.SearchFilters

class DiscoverSelectAllAction(val owner: CategoriesFragment) : () -> Unit {

    override fun invoke() {
        // The "show_all" id marks this tap apart from taps on a single category.
        val params = mapOf(
            "category_id" to "show_all"
        )
        val events: Array<AnalyticsEvent> = arrayOf(
            AnalyticsEvent.ClickEvent.CategoryClickEvent(
                params,
                "click_category",
                "tab_explore",
            )
        )
        owner.postActionsToActivity(*events)

        // The view model is scoped to the activity, so the discover screen opened next reads the
        // same filters.
        val viewModel: DiscoverViewModel by owner.activityViewModels()
        // The filters are cleared before navigating, so the new screen opens with no filter
        // applied.
        viewModel.filters = SearchFilters()
        // The screen is replaced rather than added, so back does not return here.
        owner.navigateTo(
            Screen.ScreenUtils.replaceScreen(
                ContentOpenFromScreen(DiscoverFragment.OpenSource.DiscoverSelectAll)
            )
        )
    }
}
