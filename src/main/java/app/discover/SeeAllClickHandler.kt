/*
 * Handles a See all tap on a discover section. It posts a see_all analytics event with the section
 * id, then opens the discover list titled with the section's title. Unlike a category tap, it
 * passes the filter only as categoryId in EventParams, with no category list or country.
 */
package app.discover

import analytics.AnalyticsEvent
import app.extensions.openDiscoverWithFilters
import app.feed2.postActionsToActivity
import app.filters.EventParams
import discover.DiscoverListResponseItem

class SeeAllClickHandler(
    private val host: CategoriesFragment,
) : Function1<DiscoverListResponseItem, Unit> {

    override fun invoke(item: DiscoverListResponseItem) {
        host.postActionsToActivity(AnalyticsEvent.ClickEvent.CategoryClickEvent(
            additionalInformation = mapOf("category_id" to item.id),
            eventName = "see_all",
            contentView = "tab_explore"
        ))
        host.openDiscoverWithFilters(
            item.title,
            eventParams = EventParams(categoryId = item.id),
        )
    }
}
