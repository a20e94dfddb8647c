/*
 * Posts a single DiscoverLoaded analytics event when the discover data is available, and records
 * in the view model that the event was sent.
 */
package app.discover

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity
import app.result.asSuccess
import app.result.isSuccess

class DiscoverCategoriesLoader(
    private val host: CategoriesFragment,
) : Function0<Unit> {

    override fun invoke() {
        with(host) {
            // The loaded event is sent only once per loaded discover data
            if (discoverViewModel.discoverState.value.isSuccess &&
                !discoverViewModel.isDiscoverLoadedEventSent
            ) {
                // asSuccess is reached only after the isSuccess check above has passed.
                val discoveryInfo = discoverViewModel.discoverState.value.asSuccess().data
                // The event carries every category id and, for each primary category, the ids of
                // its users. For example, category 7 with users 3 and 9 becomes 7 to [3, 9].
                postActionsToActivity(
                    AnalyticsEvent.ClickEvent.GatewayEvent.DiscoverLoaded(
                        discoveryInfo.categories.map { it.categoryId },
                        discoveryInfo.primaryCategoriesAndTheirUsers.entries.associate { (item, users) ->
                            item.id to users.map { it.userInfo.id }
                        },
                    )
                )
                // Setting the flag only after posting means later calls return early for as long
                // as the flag stays true.
                discoverViewModel.isDiscoverLoadedEventSent = true
            }
        }
    }
}
