/*
 * Success handler for hiding a card. Post cards log a make-hidden result event with result true,
 * and then onSuccess and onFinish run in that order for every card.
 */
package app.feed2

import analytics.AnalyticsEvent
import analytics.TestCredentials
import app.result.NetworkResult
import basefragment.BaseFragment
import membership5.CardData

internal class UnpublishCardResultHandler(
    private val response: NetworkResult.Success<CardData>,
    private val host: BaseFragment<*>,
    private val onSuccess: () -> Unit,
    private val onFinish: () -> Unit,
    private val card: CardData
) : (NetworkResult.Success<*>) -> Unit {

    override fun invoke(it: NetworkResult.Success<*>) {
        // This pairs with HideCardResultHandler, which logs the same event with result false when
        // hiding fails.
        if (response.error.kind.isPost) {
            val astonPushPopParams = TestCredentials.singletonMap("result", true)
            val params = ResponseActions.buildResponseEventParams(card, astonPushPopParams)
            host.postActionsToActivity(
                AnalyticsEvent.ClickEvent.OwnActions.ResultEvent(
                    params,
                    "click_make_hidden",
                    "own_actions_post"
                )
            )
        }
        onSuccess()
        onFinish()
    }
}
