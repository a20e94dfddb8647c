/*
 * Runs when the toolbar's reset button is tapped. It logs the reset click first, then clears the
 * screen's filter state.
 */
package app.discover

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity

class TrackScreenAction(val screen: DiscoverFragment2) : () -> Unit {

    override fun invoke() {
        val events: Array<AnalyticsEvent> = arrayOf(
            AnalyticsEvent.ClickEvent.ChannelEvent.ChannelFilterEvent.ResetChannelFiltersClick()
        )
        screen.postActionsToActivity(*events)
        screen.resetFilterState()
    }
}
