package events

import app.creators.TabScreenCreator
import app.navigation.ScreenFactory

/** The leaderboard ("top creators": app.ui.presentation.TopContentFragment), as Discover's ShowSupportAction opens it (a guess from that use). */
object AnalyticsEvents : TabScreenCreator("app.ui.presentation.TopContentFragment") {
    val INSTANCE: ScreenFactory get() = this
}
