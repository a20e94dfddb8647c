/*
 * Runs the main action of the card settings sheet and receives the sheet's close callback. When
 * isPublished is true, it logs a publish or hide click and calls loadFeedState, picking the
 * direction from isHidden; failures go to PublishResultHandler or HideCardResultHandler, and
 * successes go to the card result handlers. When isPublished is false, it logs a kind-specific
 * click, closes the sheet and opens chat info.
 */
package app.feed2

import analytics.AnalyticsEvent
import app.result.NetworkResult
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import membership5.CardData
import membership5.CardKind
import requestcard.RequestCardStatsState

internal class CardSettingsActionHandler(
    private val isPublished: Boolean,
    private val viewModel: RequestCardStatsState,
    private val onPublished: () -> Unit,
    private val response: NetworkResult.Success<CardData>,
    private val host: BaseFragment<*>,
    private val card: CardData,
    private val ralteNixViewModel: Lazy<RalteNixViewModel>,
    private val onFinish: () -> Unit
) : (() -> Unit) -> Unit {

    /**
     * The whole isPublished branch depends on response.error.count2. When count2 is null, no click
     * is logged and no load starts, though onPublished still runs if the card is hidden.
     */
    override fun invoke(closeBottomSheet: () -> Unit) {
        if (isPublished) {
            // isHidden true selects the publish path, which calls loadFeedState with false and
            // shows no loading indicator. isHidden false selects the hide path, which calls
            // loadFeedState with true and uses the default loading indicator.
            if (viewModel.isHidden.value) {
                onPublished()
                response.error.count2?.let {
                    // Cards whose kind isPost log a category click with parameters built from the
                    // card. Other cards log a response click keyed by count2 and the author's
                    // value, which may be null.
                    if (response.error.kind.isPost) {
                        val params = ResponseActions.buildResponseEventParams(card, null)
                        host.postActionsToActivity(
                            AnalyticsEvent.ClickEvent.CategoryClickEvent(
                                params,
                                "click_make_publish",
                                "own_actions_post"
                            )
                        )
                    } else {
                        host.postActionsToActivity(
                            AnalyticsEvent.ClickEvent.ResponseClick.PublishClick(
                                it,
                                response.error.author?.value
                            )
                        )
                    }
                    // On success, PublishCardResultHandler runs onFinish and then
                    // closeBottomSheet. On failure, PublishResultHandler receives the failure
                    // instead.
                    host.observeLiveData(
                        ralteNixViewModel.value.loadFeedState(it, false),
                        showLoading = false,
                        source = PublishResultHandler(response, host, closeBottomSheet, card),
                        successAction = PublishCardResultHandler(
                            response,
                            host,
                            onFinish,
                            closeBottomSheet,
                            card
                        )
                    )
                }
            } else {
                response.error.count2?.let {
                    if (response.error.kind.isPost) {
                        val params = ResponseActions.buildResponseEventParams(card, null)
                        host.postActionsToActivity(
                            AnalyticsEvent.ClickEvent.CategoryClickEvent(
                                params,
                                "click_make_hidden",
                                "own_actions_post"
                            )
                        )
                    } else {
                        host.postActionsToActivity(
                            AnalyticsEvent.ClickEvent.ResponseClick.HideClick(
                                it,
                                response.error.author?.value
                            )
                        )
                    }
                    // Failures close the sheet through HideCardResultHandler. Successes run
                    // onFinish and then close the sheet through UnpublishCardResultHandler.
                    host.observeLiveData(
                        ralteNixViewModel.value.loadFeedState(it, true),
                        source = HideCardResultHandler(response, host, closeBottomSheet, card),
                        successAction = UnpublishCardResultHandler(
                            response,
                            host,
                            onFinish,
                            closeBottomSheet,
                            card
                        )
                    )
                }
            }
        } else {
            // Only REQUIRE_VERIFY and UNKNOWN log a click here; other kinds go straight to closing
            // the sheet.
            when (response.error.kind) {
                CardKind.REQUIRE_VERIFY -> {
                    val params = ResponseActions.buildResponseEventParams(card, null)
                    host.postActionsToActivity(
                        AnalyticsEvent.ClickEvent.CategoryClickEvent(
                            params,
                            "click_report",
                            "other_actions_post"
                        )
                    )
                }

                CardKind.UNKNOWN -> {
                    host.postActionsToActivity(
                        AnalyticsEvent.ClickEvent.ResponseClick.ShowClick(
                            host.position,
                            response.error.sender.count,
                            response.error.author?.value
                        )
                    )
                }

                else -> Unit
            }
            // The sheet closes before chat info opens, and count2 is passed even when it is null.
            closeBottomSheet()
            host.openChatInfo(responseId = response.error.count2)
        }
    }
}
