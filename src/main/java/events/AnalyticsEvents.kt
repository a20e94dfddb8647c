package events

import app.creators.TabScreenCreator
import app.navigation.ScreenFactory

/** The leaderboard ("top creators": app.discover.leaderboard.LeaderboardFragment), as Discover's top creators banner (ShowSupportAction) opens it. */
object AnalyticsEvents : TabScreenCreator("app.discover.leaderboard.LeaderboardFragment") {
    val INSTANCE: ScreenFactory get() = this
}
