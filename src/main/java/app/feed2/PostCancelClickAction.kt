/*
 * Logs a cancel click on an own post. The card's response event parameters are sent as a category
 * click event.
 */
package app.feed2

import analytics.AnalyticsEvent
import basefragment.BaseFragment
import membership5.CardData

class PostCancelClickAction(
  private val params: CardData,
  private val fragment: BaseFragment<*>,
) : Function0<Unit> {
  override fun invoke() {
  val map = ResponseActions.buildResponseEventParams(params, null)
  fragment.postActionsToActivity(AnalyticsEvent.ClickEvent.CategoryClickEvent(map, "click_cancel", "own_actions_post"))

  }
}
