/*
 * Opens search from the categories screen. It posts the OpenSearch analytics event first, then
 * navigates to a fragment screen built from SearchScreenCreator.
 */
package app.discover

import analytics.AnalyticsEvent
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.FragmentScreen
import app.search.SearchScreenCreator

class ShowSearchAction(
    private val host: CategoriesFragment,
) : Function0<Unit> {

    override fun invoke() {
        with(host) {
            postActionsToActivity(
                AnalyticsEvent.ClickEvent.SearchEvent.Click.OpenSearch
            )
            navigateTo(FragmentScreen(SearchScreenCreator))
        }
    }
}
