/*
 * Runs when the filter button in the discover list's toolbar is tapped. It posts a filter-click
 * event built from the fragment's country and category arguments, then navigates back.
 */
package app.discover

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity
import app.utils.nonZeroInt

class CategoryParamsAction(
    private val fragment: DiscoverListFragment,
) : Function0<Unit> {

    override fun invoke() {
        with(fragment) {
            // Both ids are null when the fragment has no arguments, because of the safe calls.
            postActionsToActivity(
                AnalyticsEvent.ClickEvent.ChannelEvent.ChannelUsersEvent.ChannelUsersFilterClick(
                    countryId = arguments?.nonZeroInt(" COUNTRY_ID"),
                    categoryId = arguments?.getString("CATEGORY_ID")
                )
            )
            navigateBack()
        }
    }
}
