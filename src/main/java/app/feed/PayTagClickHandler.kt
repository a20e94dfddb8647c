/*
 * Handles a pay tag click by posting a click_paytag category event that carries the tag's id. It
 * then navigates with a replaceScreen route to the pay tag result screen built from the clicked
 * response.
 */
package app.feed

import analytics.AnalyticsEvent
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.paytag2.PayTagResponse
import app.screens.PayTagResultNavigation
import app.navigation.Screen as ScreenRoute

internal class PayTagClickHandler(
  private val fragment: FeedFragment
) : (PayTagResponse) -> Unit {
  override fun invoke(
    it: PayTagResponse
  ) {
    fragment.apply {
      postActionsToActivity(
        AnalyticsEvent.ClickEvent.CategoryClickEvent(
          mapOf("paytag_id" to it.id),
          "click_paytag",
          "feed"
        )
      )
      navigateTo(ScreenRoute.replaceScreen(PayTagResultNavigation(it)))
    }
  }
}
