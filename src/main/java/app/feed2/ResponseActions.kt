/*
 * Turns taps on a response card into analytics events and UI work inside a BaseFragment.
 * handleResponseAction branches on the CardAction type. Most branches post a ClickEvent followed
 * by an Outcome.Success carrying "result" true, then navigate, open media, like, follow or share.
 * makeResponsePublic chains two asynchronous steps through LiveData: it loads the caller's own
 * profile first, and only on success launches the publish request, whose result goes to a handler
 * that also gets the profile id. Both param builders produce the same five base keys, and any
 * caller entries are merged in after them.
 */
package app.feed2

import androidx.activity.p_2
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsEvent
import analytics.AnalyticsEvent.Action.ClickEvent
import analytics.AnalyticsEvent.Action.Outcome
import app.analytics.AnalyticsParams
import analytics.ClickLikesListEvent
import app.cards.CardAction
import app.cards.ScreenVisibility
import app.bottomsheet.BottomSheetFragment as ConfirmationDialog
import app.feed2.CardSettingsBottomSheetOpener as MakePublicResultHandler
import app.bottomsheet.DialogFrame as DialogType
import app.navigation.Screen
import app.options.ResponseOptions
import app.user.UserResponse as ProfileResponse
import api.model.id
import app.request.navigation.RequestNavigator
import app.result.NetworkResult
import app.screens.CommentsScreen
import app.screens.LikesScreen
import app.bottomsheet.BottomSheetFragment as InfoBottomSheet
import app.bottomsheet.DialogFrame as SheetType
import app.feed2.showBottomSheetSafely as showBottomSheet
import app.feed2.showBottomSheetSafely as showDialog
import app.viewmodel.ViewModelLauncher
import app.viewmodel.coroutines.MyProfileLoader
import app.viewmodel.coroutines.RalteNixPublishCoroutine
import publish.PublishResponse
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.DialogsControllerViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import cu.k_2
import membership5.CardData
import requestcard.RequestCardStatsState

/**
 * Does nothing when item.requestId is null; otherwise profile loading starts at once and
 * publishing waits for it, because the publish result handler needs the caller's profile id.
 */
fun BaseFragment<*>.makeResponsePublic(
    item: CardData,
    doOnSuccess: () -> Unit,
    onMakePublic: () -> Unit,
    stats: RequestCardStatsState
) {
    item.requestId?.let {
        // Kept as a Lazy and only resolved inside the profile callback, whereas the profile
        // ViewModel is resolved immediately because the loader needs it right away.
        val ralteNixViewModel = activityViewModels<RalteNixViewModel>()
        val profileViewModel = activityViewModels<ProfileViewModel>().value
        // Seeded with Loading(null) so the LiveData holds a loading state until MyProfileLoader
        // posts the real result.
        val myProfileLiveData = MutableLiveData<NetworkResult<ProfileResponse>>(NetworkResult.Loading(null))
        ViewModelLauncher.launch(profileViewModel, MyProfileLoader(myProfileLiveData, profileViewModel))

        // This callback takes NetworkResult.Success, so the publish step below is launched only
        // once the profile has loaded successfully.
        observeResult(myProfileLiveData) { myProfileResponse: NetworkResult.Success<ProfileResponse> ->
            val profileId = myProfileResponse.data.id
            val feedViewModel = ralteNixViewModel.value
            // The outer let has already checked that requestId is non-null, which is what the !!
            // relies on.
            val requestId: Int = item.requestId!!
            val publishLiveData = ViewModelLauncher.createResultLiveData<NetworkResult<PublishResponse>>()
            ViewModelLauncher.launch(feedViewModel, RalteNixPublishCoroutine(publishLiveData, feedViewModel, requestId, null))
            // MakePublicResultHandler is an import alias for CardSettingsBottomSheetOpener; it
            // gets the fragment plus both callbacks, with doOnSuccess passed last.
            observeResult(
                publishLiveData,
                onSuccess = MakePublicResultHandler(
                    profileId,
                    stats,
                    this,
                    item,
                    onMakePublic,
                    ralteNixViewModel,
                    doOnSuccess
                )
            )
        }
    }
}

@JvmOverloads
fun BaseFragment<*>.handleResponseAction(
    responseItem: CardData,
    currentStats: RequestCardStatsState,
    visibility: ScreenVisibility,
    action: CardAction,
    profileViewModel: ProfileViewModel,
    ralteNixViewModel: RalteNixViewModel,
    onNavigate: ((CardAction.OpenUser) -> Unit)? = {}
) {
    val screenName = visibility.screenName
    when (action) {
        is CardAction.MediaAction -> when (action) {
            is CardAction.MediaAction.OpenVideoFullScreen -> {
                // Each buildResponseParams call builds a new map, so the click and outcome events
                // never share one; with mapOf("result" to true) the map has six entries, the five
                // base keys plus result.
                postActionsToActivity(
                    ClickEvent(responseItem.buildResponseParams(null), "click_open_media", screenName),
                    Outcome.Success(responseItem.buildResponseParams(mapOf("result" to true)), "click_open_media", screenName)
                )
                // Opens the video only when both price and urls are present, starting at the
                // position carried by the action.
                responseItem.price?.urls?.let { openVideo(it, action.position) }
            }

            is CardAction.MediaAction.CloseVideo -> {
                postActionsToActivity(
                    ClickEvent(responseItem.buildResponseParams(null), "click_play_media", screenName),
                    Outcome.Success(responseItem.buildResponseParams(mapOf("result" to true)), "click_play_media", screenName)
                )
                responseItem.price?.urls?.url?.let { showImageFullScreen(it) }
            }

            is CardAction.MediaAction.OpenAttachmentFromCarousel -> handleAttachment(action.attachment)
        }

        is CardAction.PostActions -> {
            // Posts three events in one call, the post-actions click and outcome followed by a
            // response-actions click.
            postActionsToActivity(
                ClickEvent(responseItem.buildResponseParams(null), "click_post_actions", screenName),
                Outcome.Success(responseItem.buildResponseParams(mapOf("result" to true)), "click_post_actions", screenName),
                ClickEvent(responseItem.buildResponseParams(null), "click_response_actions", screenName)
            )
            // On success the profile's responses list is refreshed; the onMakePublic callback is
            // an empty lambda here.
            makeResponsePublic(responseItem, { profileViewModel.responsesRefresh.trigger() }, {}, currentStats)
        }

        is CardAction.Like -> {
            // Logged before any request runs, so it carries the liked state as it was when the tap
            // arrived.
            postActionsToActivity(
                AnalyticsEvent.Action.Response.Like(
                    currentStats.isLiked.value,
                    responseItem.id,
                    responseItem.buyer.id,
                    responseItem.seller.id,
                    responseItem.responseType?.key
                )
            )
            // Reads isLiked when the callback runs rather than when the tap arrived, so the event
            // name follows whatever state LikeRequestLauncher has left in currentStats.
            val onLikeSuccess: () -> Unit = {
                val eventName = if (currentStats.isLiked.value) "click_like_response" else "click_unlike_response"
                postActionsToActivity(
                    Outcome.Success(
                        responseItem.buildResponseParams(AnalyticsParams.of("result", true)),
                        eventName,
                        visibility.screenName
                    )
                )
                action.onLiked?.invoke()
            }
            // Reports "result" false and then calls the action's onLikeFailed hook, if one is set.
            val onLikeError: (NetworkResult.Failure<*>) -> Unit = {
                val eventName = if (currentStats.isLiked.value) "click_like_response" else "click_unlike_response"
                postActionsToActivity(
                    Outcome.Success(
                        responseItem.buildResponseParams(AnalyticsParams.of("result", false)),
                        eventName,
                        visibility.screenName
                    )
                )
                action.onLikeFailed?.invoke()
            }
            // onLikeError goes to both arguments, so an authorization failure and a failed like
            // request report through the same path.
            mainActivity.authController.runAuthorized(
                ErrorCallbackAdapter(onLikeError),
                LikeRequestLauncher(responseItem, ralteNixViewModel, this, currentStats, onLikeError, onLikeSuccess)
            )
        }

        // DoubleTapLike is an object, so it is matched by equality. It only posts a gesture event,
        // with the buyer id used for both buyer_id and user_id, and the current like count as
        // value.
        CardAction.DoubleTapLike -> postActionsToActivity(
            AnalyticsEvent.Action.Gesture.Custom(
                "double_tap",
                mapOf(
                    "type" to if (currentStats.isLiked.value) "like" else "unlike",
                    "post_id" to responseItem.id,
                    "seller_id" to responseItem.seller.id,
                    "buyer_id" to responseItem.buyer.id,
                    "user_id" to responseItem.buyer.id,
                    "value" to currentStats.likeCount.value
                )
            )
        )

        is CardAction.OpenLikes -> {
            // Posts the likes-list click event, then navigates to the likes screen for this
            // response.
            postActionsToActivity(
                ClickLikesListEvent(
                    responseItem.buyer.id,
                    responseItem.id,
                    screenName,
                    responseItem.responseType?.key,
                    responseItem.responseMethod.key
                )
            )
            navigateTo(Screen.create(LikesScreen(responseItem)))
        }

        is CardAction.ViewComments -> {
            postActionsToActivity(
                ClickEvent(responseItem.buildResponseParams(null), "click_comment_response", screenName),
                Outcome.Success(responseItem.buildResponseParams(mapOf("result" to true)), "click_comment_response", screenName)
            )
            navigateTo(Screen.create(CommentsScreen(responseItem)))
        }

        is CardAction.Share -> {
            postActionsToActivity(
                ClickEvent(responseItem.buildResponseParams(null), "click_share_response", screenName),
                Outcome.Success(responseItem.buildResponseParams(mapOf("result" to true)), "click_share_response", screenName)
            )
            DiscoverUseCase.share(responseItem, this)
        }

        is CardAction.OpenUser -> {
            // The navigation hook runs before analytics and openUser; passing null skips it, while
            // the default empty lambda does nothing.
            onNavigate?.invoke(action)
            val user = action.user
            postActionsToActivity(
                ClickEvent(responseItem.buildResponseParams(mapOf("user_id" to user.id)), "click_user", screenName),
                Outcome.Success(
                    responseItem.buildResponseParams(mapOf("user_id" to user.id, "result" to true)),
                    "click_user",
                    screenName
                )
            )
            openUser(user, this, true)
        }

        is CardAction.FollowUser -> {
            // A null isFollow makes the return below leave handleResponseAction entirely, so no
            // follow or unfollow happens.
            val buttonState = action.buttonState
            buttonState.isFollow ?: return
            // Requests the opposite of the current state: isFollow false leads to changeFollow(id,
            // true, true). The result is observed with an empty callback.
            val followUser = {
                observeResult(profileViewModel.changeFollow(action.user.id, !action.buttonState.isFollow!!, true)) {}
            }
            val dialogsViewModel = activityViewModels<DialogsControllerViewModel>()
            val isFollow = buttonState.isFollow
            p_2.j0("action.buttonState.isFollow:$isFollow")
            // A user who is not yet followed is followed immediately; an unfollow may first need
            // confirmation.
            when (!isFollow!!) {
                true -> followUser()
                // The confirmation setting lives in an activity-scoped ViewModel, so disabling it
                // affects every screen sharing that activity.
                false -> when (dialogsViewModel.value.unfollowConfirmation.isEnabled()) {
                    true -> {
                        // Ticking "don't ask again" disables future confirmations; the unfollow
                        // proceeds either way once the dialog calls back.
                        val dialogType = DialogType.Unfollow { dontAskAgain: Boolean ->
                            if (dontAskAgain) {
                                dialogsViewModel.value.unfollowConfirmation.disable()
                            }
                            followUser()
                        }
                        // showDialog and showBottomSheet both alias showBottomSheetSafely, and
                        // ConfirmationDialog and InfoBottomSheet both alias BottomSheetFragment.
                        showDialog(ConfirmationDialog(dialogType, null))
                    }

                    false -> followUser()
                }
            }
        }

        is CardAction.CommentsCountClick -> {
            // The comment-count tap logs a response Comment event instead of the click/outcome
            // pair used by ViewComments, but opens the same screen.
            postActionsToActivity(
                AnalyticsEvent.Action.Response.Comment(
                    responseItem.buyer.id,
                    responseItem.id,
                    responseItem.seller.id,
                    responseItem.responseType?.key
                )
            )
            navigateTo(Screen.create(CommentsScreen(responseItem)))
        }

        is CardAction.OnLinkClick -> DiscoverUseCase.openLink(this, action.link, isResponse = true)

        CardAction.SoundToggle -> {
            // Both names come from the player's isSoundOn at tap time, giving "click_sound_on"
            // when it is true; this branch only posts analytics and changes no sound state.
            val clickEventName = if (mainActivity.playerViewModel.isSoundOn.value) "click_sound_on" else "click_sound_off"
            val clickEvent = ClickEvent(responseItem.buildResponseParams(null), clickEventName, screenName)
            val resultEventName = if (!mainActivity.playerViewModel.isSoundOn.value) "click_sound_off" else "click_sound_on"
            postActionsToActivity(
                clickEvent,
                Outcome.Success(responseItem.buildResponseParams(mapOf("result" to true)), resultEventName, screenName)
            )
        }

        // The hide and view content branches only post analytics; the visibility change itself is
        // not made here.
        CardAction.ContentVisibility.HideContent -> postActionsToActivity(
            ClickEvent(responseItem.buildResponseParams(null), "click_hide_content", screenName),
            Outcome.Success(responseItem.buildResponseParams(mapOf("result" to true)), "click_hide_content", screenName)
        )

        CardAction.ContentVisibility.ViewContent -> postActionsToActivity(
            ClickEvent(responseItem.buildResponseParams(null), "click_view_content", screenName),
            Outcome.Success(responseItem.buildResponseParams(mapOf("result" to true)), "click_view_content", screenName)
        )

        is CardAction.NewRequest -> {
            postActionsToActivity(
                ClickEvent(responseItem.buildResponseParams(null), "click_price_new_request", screenName),
                Outcome.Success(responseItem.buildResponseParams(mapOf("result" to true)), "click_price_new_request", screenName)
            )
            openNewRequest(action.priceInfo, this)
        }

        is CardAction.OpenMenu -> ResponseOptions.open(responseItem, this)

        is CardAction.OpenRequest -> {
            // Leaves the whole function when the response has no linked request.
            val request = responseItem.request ?: return
            RequestNavigator.open(this, request, responseItem.seller)
        }

        is CardAction.RequestPriceClick -> {
            // No sheet is shown when the request has no price amount.
            val amount = responseItem.requestInfo?.price?.amount
            if (amount != null) {
                val price = amount.toFloat()
                // If k_2.m accepts the float's string, the text is the truncated integer, so 25.0
                // gives "25"; otherwise it is Float.toString, for example "25.0".
                val priceText = if (k_2.m(price.toString())) price.toInt().toString() else price.toString()
                // The sheet's action re-reads responseItem.request and opens it only if it is
                // non-null at that moment.
                val sheetType = SheetType.RequestPrice(priceText) {
                    val request = responseItem.request
                    if (request != null) {
                        RequestNavigator.open(this, request, responseItem.seller)
                    }
                }
                showBottomSheet(InfoBottomSheet(sheetType, null))
            }
        }
        // The other actions (chat requests, reports, saving, hiding, paging) are handled by the screens that raise them.
        else -> Unit
    }
}

/**
 * Builds the same map as the CardData.buildResponseParams extension, but takes the card as a
 * parameter.
 */
fun buildResponseEventParams(item: CardData, map: Map<String, Any?>?): LinkedHashMap<String, Any?> {
    val params = linkedMapOf<String, Any?>(
        "response_id" to item.id,
        "buyer_id" to item.buyer.id,
        "seller_id" to item.seller.id,
        "response_type" to item.responseType?.key,
        "response_method" to item.responseMethod.key
    )
    map?.let { params.putAll(it) }
    return params
}

/**
 * A null map gives exactly the five base keys. Caller entries are put after them, so a clashing
 * key such as "response_id" takes the caller's value but keeps its first position in the
 * LinkedHashMap.
 */
fun CardData.buildResponseParams(map: Map<String, Any?>?): LinkedHashMap<String, Any?> {
    val params = linkedMapOf<String, Any?>(
        "response_id" to id,
        "buyer_id" to buyer.id,
        "seller_id" to seller.id,
        "response_type" to responseType?.key,
        "response_method" to responseMethod.key
    )
    map?.let { params.putAll(it) }
    return params
}
