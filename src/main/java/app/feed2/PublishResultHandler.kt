/*
 * Handles a failed publish. If the card kind is enabled, it first logs a publish click with result
 * false. It always runs onDone and shows banner 3.
 */
package app.feed2

import analytics.AnalyticsEvent
import app.fragment.BaseBannerActivity
import app.result.NetworkResult
import app.result.getErrorMessage
import basefragment.BaseFragment
import membership5.CardData

class PublishResultHandler(
  private val resultHolder: NetworkResult.Success<CardData>,
  private val fragment: BaseFragment<*>,
  private val onDone: () -> Unit,
  private val params: CardData,
) : Function1<NetworkResult.Failure<*>, Unit> {


  override fun invoke(result: NetworkResult.Failure<*>) {
    val enabled = resultHolder.error.kind.enabled
    if (enabled) {
      val map = mapOf("result" to false)
      val t = ResponseActions.buildResponseEventParams(params, map)
      fragment.postActionsToActivity(
        AnalyticsEvent.ClickEvent.ActionEvents.PublishEvent(
          eventParams = t,
          eventAction = "click_make_publish",
          eventCategory = "own_actions_post"
        )
      )
    }
    // onDone runs whether or not the event was logged, and always before the banner.
    this.onDone.invoke()
    // API failures put their error message in the banner. Any other failure shows the banner with
    // a null message.
    if (result is NetworkResult.Failure.ApiFailure) {
      fragment.mainActivity.showBanner(3,
        getErrorMessage(result)
      )
    } else {
      val activity: BaseBannerActivity = fragment.mainActivity
      activity.showBanner(3, null)
    }
    }
  }
