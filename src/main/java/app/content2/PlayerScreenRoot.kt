/*
 * Composes the player screen for a given user inside a tip popup. Each pass reads the current tip
 * from tipState and remembers in the composition a visibility state, a dismiss action, a tip
 * action and a state handler. It picks which l1.o? anchor state to use from the tip's type and
 * hands everything to TipPopup.Show. The popup also receives a PlayerScreenContent built from this
 * object's fields plus the user argument, and it shares the same anchor and tip state objects.
 * Remembered objects are rebuilt only when the inputs they came from change, as Composer.changed
 * reports.
 */
package app.content2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import app.banners.BannerListResponse
import app.banners.BannersResponse
import app.cards.CardAction
import app.follow.CardFollowButtonsController
import likes.LikeStateSource as CardStatsState
import app.category.Category
import app.chat.type.ChatType
import app.model2.NullableIntSource
import app.communication.CommunicationResponseV3
import app.event.Event
import analytics.AnalyticsEvent as ScreenEvent
import app.model.BalanceResponse as FeedResponse
import app.feed.pagination.ProfilePaginationContainerParams
import app.feed.ui.RequestTypeSelection as RequestType
import tasks.Task as ListItem
import app.onboarding.OnBoardingStateResponse
import app.viewmodel.coroutines.PaginationData as PagingListState
import app.profile.FollowTab as ProfileSummary
import app.profile3.FeedUnitType
import app.repository.RequestCardStatsUseCase
import app.share.SocialNetworkType as SocialNetwork
import app.share.SocialNetwork as SocialNetworkData
import api.model.UserProfile as Task
import tips.MyProfileGarmeBexTip as PrimaryAnchorTip
import tips.CreatorProfileTip as SecondaryAnchorAltTip
import tips.MyProfileTip as SecondaryAnchorTip
import tips.CreatorProfileRequestsTypesTip as TertiaryAnchorTip
import tips.TipOrNone as Tip
import app.tooltip.TipPopup
import app.ui.ralberia.CardRalbeRiaProvider
import app.user.UserResponse
import app.result.NetworkResult as PaginationData
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import exoplayer.AppExoPlayerData
import kotlin.jvm.internal.Lambda
import membership5.CardData
import requestcard.RequestCardResponse
import requestcard.RequestCardStatsState

/**
 * Three-argument lambda (user, Composer, changed flags) holding everything the screen needs except
 * the user, which arrives with each call. It keeps no state itself: remembered values live in the
 * composition, and the fields not used for the tip are forwarded unchanged to PlayerScreenContent.
 */
class PlayerScreenRoot(
    val tipState: State<Tip>,
    val onTipDismiss: Function0<Unit>,
    // Accepted from the caller but not kept.
    tipChangedFlags: Int,
    val onTipAction: Function1<Tip, Unit>,
    val primaryTipAnchor: MutableState<l1.o?>,
    val secondaryTipAnchor: MutableState<l1.o?>,
    val tertiaryTipAnchor: MutableState<l1.o?>,
    val tipVisibleState: State<Boolean>,
    val pagingProvider: Function3<ProfilePaginationContainerParams, Composer, Int, PagingListState<RequestCardResponse>>,
    val paginationFlag: Boolean,
    val feedUnitType: MutableState<FeedUnitType>,
    val chatType: State<ChatType>,
    val requestType: MutableState<RequestType>,
    val paginationValue: Int,
    val nullableIntSource: State<NullableIntSource>,
    val changedFlags: Int,
    val viewModel: VideoPlayerViewModel,
    val defaultChangedFlags: Int,
    val exoPlayerData: AppExoPlayerData,
    val requestCardStatsUseCase: RequestCardStatsUseCase,
    val cardStatsState: CardStatsState,
    val cardFollowButtonsController: CardFollowButtonsController,
    val cardRalbeRiaProvider: CardRalbeRiaProvider,
    val onCardAction: Function3<CardData, RequestCardStatsState, CardAction, Unit>,
    val countState: State<Int>,
    val flagState: State<Boolean>,
    val textState: MutableState<String>,
    val communications: LiveData<PaginationData<List<CommunicationResponseV3>>>,
    val onTipSelected: Function1<Tip, Unit>,
    val onboardingState: State<PaginationData<OnBoardingStateResponse>>,
    val onUserClick: Function1<UserResponse, Unit>,
    val onChatTypeSelect: Function1<ChatType, Unit>,
    val onChatClick: Function0<Unit>,
    val onLinkClick: Function1<String, Unit>,
    val onProfileSummaryClick: Function1<ProfileSummary, Unit>,
    val onSummaryClose: Function0<Unit>,
    val onCategoryClick: Function1<Category, Unit>,
    val onEvent: Function1<Event, Unit>,
    val onShareClick: Function0<Unit>,
    val onSubscribeClick: Function0<Unit>,
    val onMessageClick: Function0<Unit>,
    val onCommunicationClick: Function2<UserResponse, CommunicationResponseV3, Unit>,
    val onTextSubmit: Function1<String, Unit>,
    val onScreenEvent: Function1<ScreenEvent, Unit>,
    val onShareDismiss: Function0<Unit>,
    val onSocialNetworkClick: Function1<SocialNetwork?, Unit>,
    val onSocialNetworkDataClick: Function1<Pair<SocialNetwork, SocialNetworkData?>?, Unit>,
    val onUserFollow: Function1<UserResponse, Unit>,
    val onUserUnfollow: Function1<UserResponse, Unit>,
    val feedState: State<PaginationData<FeedResponse>>,
    val onFeedRefresh: Function0<Unit>,
    val onTaskClick: Function1<Task, Unit>,
    val bannerListState: State<PaginationData<BannerListResponse>>,
    val bannersState: State<PaginationData<List<BannersResponse>>>,
    val onListItemClick: Function1<ListItem, Unit>,
    val feedUnitTypes: State<List<FeedUnitType>>,
    val onLoadMore: Function0<Unit>,
    val contentChangedFlags: Int,
    val onIntSourceSelect: Function1<NullableIntSource, Unit>,
    val itemChangedFlags: Int,
    val onFeedUnitTypeSelect: Function1<FeedUnitType, Unit>
) : Lambda<Unit>(3), Function3<UserResponse, Composer, Int, Unit> {

    // In a full pass, the remember groups below run in the same order every time, which the
    // Compose slot table relies on to match each group with its stored value.
    override fun invoke(user: UserResponse, composer: Composer, changed: Int) {
        // dirty starts as the caller's bits and gains the user slot's bits when the caller left
        // them unknown.
        var dirty = changed
        // Bits 1 to 3 (0xe) describe user; zero means the caller could not tell whether it
        // changed.
        if ((changed and 0xe) == 0) {
            // 4 marks user as changed and 2 as unchanged, judged against the value recorded on the
            // previous pass. Example: changed 16 with the same user gives dirty 18; with a
            // different user, 20.
            dirty = changed or (if (composer.changed(user)) 4 else 2)
        }
        // 0x5b keeps bits 0, 1, 3, 4 and 6, and only the pattern 18 (0b0010010) allows a skip.
        // Tracing the example: 18 and 0x5b is 18, so the pass skips if the composer is skipping.
        // 20 and 0x5b is 16, so a user reported as changed recomposes.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            // Nothing is read or remembered in a skipped pass; the popup and its content keep
            // their previous output.
            composer.skipToGroupEnd()
        } else {
            // One local holds the State object so the tip value, the change checks and the
            // handlers all use the same instance.
            val currentState = tipState
            // Reading .value subscribes this scope to the tip, so a new tip recomposes and can
            // switch the anchor below.
            val tip = currentState.value

            composer.startReplaceableGroup(-492369756)
            var rememberedVisibility = composer.rememberedValue()
            // Composer.Empty means nothing is stored at this position yet, as on the first pass.
            if (rememberedVisibility === Composer.Empty) {
                // Once stored, this slot keeps the first tipVisibleState object; a different
                // object passed later is not picked up here, though PlayerScreenContent receives
                // the field directly.
                rememberedVisibility = tipVisibleState
                composer.updateRememberedValue(rememberedVisibility)
            }
            composer.endReplaceableGroup()
            // The cast holds because only tipVisibleState is ever stored in this group.
            val visibilityState = rememberedVisibility as State<Boolean>

            composer.startReplaceableGroup(1157296644)
            val dismissCallback = onTipDismiss
            // Composer.changed compares with the value recorded here on the previous pass and
            // records the new one, so it runs every pass even when the stored action is reused.
            val dismissChanged = composer.changed(dismissCallback)
            var retryAction = composer.rememberedValue()
            // A new onTipDismiss gets a new ForwardAction; otherwise the same instance is reused,
            // so TipPopup.Show gets an identical object between passes.
            if (dismissChanged || retryAction === Composer.Empty) {
                retryAction = ForwardAction(dismissCallback)
                composer.updateRememberedValue(retryAction)
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(511388516)
            val changeCallback = onTipAction
            // The non-short-circuit or makes both changed calls run every pass. With ||, a changed
            // callback would skip recording currentState and put later recorded values out of
            // step.
            val changeChanged = composer.changed(changeCallback) or composer.changed(currentState)
            var tipAction = composer.rememberedValue()
            if (changeChanged || tipAction === Composer.Empty) {
                // CurrentTipAction receives the state object rather than a value read now, so it
                // is not rebuilt when only the tip value changes.
                tipAction = CurrentTipAction(currentState, changeCallback)
                composer.updateRememberedValue(tipAction)
            }
            composer.endReplaceableGroup()

            // A second read of the same state, used only to pick the anchor.
            val currentTip = currentState.value
            // This group wraps the whole when, so the extra group that exists only in the else
            // branch does not shift the slots of the groups after it.
            composer.startReplaceableGroup(-1823365618)
            // SecondaryAnchorTip and SecondaryAnchorAltTip both map to secondaryTipAnchor; any tip
            // outside the four types gets a local anchor. Example: a TertiaryAnchorTip makes the
            // popup use tertiaryTipAnchor, the same object PlayerScreenContent passes to its
            // layout.
            val scrollPosition: MutableState<l1.o?> = when (currentTip) {
                is PrimaryAnchorTip -> primaryTipAnchor
                is SecondaryAnchorTip -> secondaryTipAnchor
                is TertiaryAnchorTip -> tertiaryTipAnchor
                is SecondaryAnchorAltTip -> secondaryTipAnchor
                else -> {
                    // The local anchor is remembered so one state lasts across passes while the
                    // tip stays outside the four types. It lives inside this branch's group, so
                    // leaving the branch drops it and coming back creates a new one.
                    composer.startReplaceableGroup(-492369756)
                    var emptyAnchor = composer.rememberedValue()
                    if (emptyAnchor === Composer.Empty) {
                        // It starts at null; nothing in this file writes to it.
                        emptyAnchor = mutableStateOf<l1.o?>(null)
                        composer.updateRememberedValue(emptyAnchor)
                    }
                    composer.endReplaceableGroup()
                    emptyAnchor as MutableState<l1.o?>
                }
            }
            composer.endReplaceableGroup()

            // The TipStateHandler is remembered and keyed only on the tip State object.
            composer.startReplaceableGroup(1157296644)
            val stateChanged = composer.changed(currentState)
            var stateHandler = composer.rememberedValue()
            if (stateChanged || stateHandler === Composer.Empty) {
                // It is rebuilt only when a different State object arrives, not when that state's
                // value changes.
                stateHandler = TipStateHandler(currentState)
                composer.updateRememberedValue(stateHandler)
            }
            composer.endReplaceableGroup()

            // The casts rely on the groups above storing only these types at their positions. The
            // PlayerScreenContent goes through o0.b_2.b with the composer and a fixed key, and the
            // result is the argument just before the composer. The content receives currentState
            // as its tipState and the same three anchors used in the choice above.
            TipPopup.Show(
                tip,
                visibilityState,
                retryAction as ForwardAction,
                tipAction as CurrentTipAction,
                scrollPosition,
                null,
                null,
                stateHandler as TipStateHandler,
                o0.b_2.b(
                    composer,
                    625234162,
                    PlayerScreenContent(
                        pagingProvider,
                        paginationFlag,
                        feedUnitType,
                        chatType,
                        requestType,
                        paginationValue,
                        nullableIntSource,
                        changedFlags,
                        viewModel,
                        defaultChangedFlags,
                        user,
                        exoPlayerData,
                        requestCardStatsUseCase,
                        cardStatsState,
                        cardFollowButtonsController,
                        cardRalbeRiaProvider,
                        onCardAction,
                        countState,
                        flagState,
                        textState,
                        communications,
                        primaryTipAnchor,
                        tertiaryTipAnchor,
                        tipVisibleState,
                        currentState,
                        onTipSelected,
                        onboardingState,
                        onUserClick,
                        onChatTypeSelect,
                        onChatClick,
                        onLinkClick,
                        onProfileSummaryClick,
                        onSummaryClose,
                        onCategoryClick,
                        onEvent,
                        onShareClick,
                        onSubscribeClick,
                        onMessageClick,
                        onCommunicationClick,
                        onTextSubmit,
                        onScreenEvent,
                        onShareDismiss,
                        onSocialNetworkClick,
                        onSocialNetworkDataClick,
                        onUserFollow,
                        secondaryTipAnchor,
                        onUserUnfollow,
                        feedState,
                        onFeedRefresh,
                        onTaskClick,
                        bannerListState,
                        bannersState,
                        onListItemClick,
                        feedUnitTypes,
                        onLoadMore,
                        contentChangedFlags,
                        onIntSourceSelect,
                        itemChangedFlags,
                        onFeedUnitTypeSelect
                    )
                ),
                composer,
                100663352,
                96
            )
        }
    }
}
