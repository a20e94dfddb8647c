/*
 * Handles a banner tap. It logs a channel-selected event with the banner's id and title, then
 * opens that channel.
 */
package app.discover

import analytics.AnalyticsEvent
import app.banner3.BannerEntry
import app.feed2.postActionsToActivity

class EventClickAction(val owner: CategoriesFragment) : (BannerEntry) -> Unit  {

    override fun invoke(event: BannerEntry) {
        val events = arrayOf<AnalyticsEvent>(
            AnalyticsEvent.ClickEvent.ChannelEvent.ChannelSelectionEvent.ChannelSelectedEvent(
                value = event.id,
                action = event.title
            )
        )
        owner.postActionsToActivity(*events)
        // The channel is found by the banner's title, not by its id.
        owner.mainActivity.openChannel(event.title)
    }
}
