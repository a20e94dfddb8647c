/*
 * Handles a banner click by its type: both known types first post a banner-click analytics event
 * to the activity, then act on it; any other banner type is ignored.
 */
package app.feed

import analytics.AnalyticsEvent
import app.banner2.BannerType
import discover.Screens
import app.feed2.postActionsToActivity
import app.auth.bridge.BottomTab
import app.navigation.Screen as ScreenRoute

internal class BannerTypeHandler(
  private val fragment: FeedFragment
) : (BannerType) -> Unit {
  override fun invoke(bannerType: BannerType) {
    fragment.apply {
      when (bannerType) {
        BannerType.TopContent -> {
          postActionsToActivity(
            AnalyticsEvent.ClickEvent.BannerClick.TopContent
          )
          // Writes the same tabState that TabSelectedHandler writes, so this banner leaves the
          // feed in the TopContent tab, just as tapping that tab would.
          feedViewModel.tabState.value = FeedTab.TopContent
        }

        BannerType.SubscribeToBloggers -> {
          postActionsToActivity(
            AnalyticsEvent.ClickEvent.BannerClick.SubscribeToBloggers
          )
          bottomNavViewModel.openTabWithScreens(
            BottomTab.Discover,
            listOf(
              ScreenRoute.replaceScreen(
                Screens.BloggersToSubscribeScreen
              )
            )
          )
        }

        else -> Unit
      }
    }
  }
}
