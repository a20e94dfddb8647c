package discover

import app.creators.DiscoverLabelScreenCreator
import app.navigation.ScreenFactory

/** Screens the feed's banners open on the Discover tab (app.feed.BannerTypeHandler). */
object Screens {
    /** Creators to follow: the Discover tab's own start screen (its creators and leaderboard). */
    val BloggersToSubscribeScreen: ScreenFactory = DiscoverLabelScreenCreator
}
