/*
 * Failure handler for hiding a card. Post cards log a make-hidden result event with result false,
 * and then the callback runs for every card.
 */
package app.feed2

import analytics.AnalyticsEvent
import analytics.TestCredentials
import app.result.NetworkResult
import basefragment.BaseFragment
import membership5.CardData

internal class HideCardResultHandler(
    private val response: NetworkResult.Success<CardData>,
    private val host: BaseFragment<*>,
    private val onSuccess: () -> Unit,
    private val card: CardData
) : (NetworkResult.Failure<*>) -> Unit {

    override fun invoke(it: NetworkResult.Failure<*>) {
        if (response.error.kind.isPost) {
            val astonPushPopParams = TestCredentials.singletonMap("result", false)
            val params = ResponseActions.buildResponseEventParams(card, astonPushPopParams)
            host.postActionsToActivity(
                AnalyticsEvent.ClickEvent.OwnActions.ResultEvent(
                    params,
                    "click_make_hidden",
                    "own_actions_post"
                )
            )
        }
        // onSuccess runs for every card kind; CardSettingsActionHandler passes the sheet's close
        // callback here, so the sheet closes even when hiding failed.
        onSuccess()
    }
}
