/*
 * Renders the player feed for one user as a composable lambda object. Each invocation copies the
 * current values of the feed-unit type, chat type, request type and int source states into
 * pagination parameters. It gets a paging state from pagingProvider for those parameters and calls
 * autoPlayVisibleVideo with that state's list and items. It then renders PlayerListContent with a
 * PlayerListContentLayout built from the same paging state and every captured state and callback.
 * All inputs are fixed at construction, but the MutableState fields are shared by reference with
 * the layout and the auto-play call, so writes made through them are seen everywhere.
 */
package app.content2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
import app.playerlist.PlayerListContent
import app.paytag.autoPlayVisibleVideo
import app.content2.ProfileLazyContent as PlayerListContentLayout
import app.profile.FollowTab as ProfileSummary
import app.profile3.FeedUnitType
import app.repository.RequestCardStatsUseCase
import app.share.SocialNetworkType as SocialNetwork
import app.share.SocialNetwork as SocialNetworkData
import api.model.UserProfile as Task
import tips.TipOrNone as Tip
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
 * Two-argument lambda (Composer, changed flags) whose fields hold the captured values;
 * PlayerScreenRoot builds one on every pass that it does not skip. chatType, nullableIntSource,
 * feedUnitType and requestType are read for their current value only at invocation time. The
 * layout receives the state objects themselves, so it sees later changes without needing a new
 * instance. changedFlags and defaultChangedFlags are Compose change-bit masks from the enclosing
 * call; here they are only shifted and masked.
 */
class PlayerScreenContent(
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
    val user: UserResponse,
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
    val primaryTipAnchor: MutableState<l1.o?>,
    val tertiaryTipAnchor: MutableState<l1.o?>,
    val tipVisibleState: State<Boolean>,
    val tipState: State<Tip>,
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
    val secondaryTipAnchor: MutableState<l1.o?>,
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
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // Either the whole body is skipped or all three calls run, in this order, because the paging
    // state made first feeds both later calls.
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing this lambda reads has changed.
        if ((changed and 0xb) == 2 && composer.skipping) {
            // pagingProvider is not invoked and no state value is read in a skipped pass; the
            // previous output stays in place.
            composer.skipToGroupEnd()
        } else {
            // Reading .value during composition subscribes this lambda to those states, so a
            // change to any of the four recomposes it with new params; paginationFlag and
            // paginationValue are plain values fixed for this instance.
            val params = ProfilePaginationContainerParams(
                this.paginationFlag,
                this.feedUnitType.value,
                this.chatType.value,
                this.requestType.value,
                this.paginationValue,
                this.nullableIntSource.value
            )

            // The caller's bits move up three places, one parameter slot, to line up with the
            // calls below. Example: changedFlags 6 (0b110) becomes 48 (0b110000).
            val shiftedChanged = this.changedFlags shl 3
            // Only bits 4 to 6 pass through to the provider. With changedFlags 6, 48 and 0x70
            // gives 48. With changedFlags 0x20, the shifted 0x100 masks to 0, so caller bits above
            // 3 never reach the provider.
            val pagingState = this.pagingProvider.invoke(params, composer, shiftedChanged and 0x70)

            // Both values come from the one paging state, so the auto-play call and the rendered
            // list work over the same list.
            val listState = pagingState.listState
            val items = pagingState.items

            // This keeps bits 10 to 12 of defaultChangedFlags and bits 7 to 9 of the shifted flags
            // (the caller's bits 4 to 6), and always sets 0x40 and 0x1000. Example: both flags 0
            // give 0x1040 (4160). A defaultChangedFlags of 0x1c00 gives 0x1c40, because 0x1000
            // already lies inside that mask.
            autoPlayVisibleVideo(
                listState,
                items,
                this.feedUnitType,
                this.viewModel,
                composer,
                (this.defaultChangedFlags and 0x1c00) or ((shiftedChanged and 0x380) or 0x40 or 0x1000)
            )

            // The whole paging state, not just its items, goes into the layout, so the list and
            // the layout share one paging source. feedUnitType and requestType go in as state
            // objects, so a change made through them reaches the reads above and recomposes this
            // lambda with new pagination params. The layout object is rebuilt on every pass that
            // is not skipped.
            PlayerListContent.Render(
                pagingState.listState,
                null,
                false,
                false,
                null,
                PlayerListContentLayout(
                    this.user,
                    this.feedUnitType,
                    pagingState,
                    this.exoPlayerData,
                    this.requestCardStatsUseCase,
                    this.cardStatsState,
                    this.viewModel,
                    this.cardFollowButtonsController,
                    this.cardRalbeRiaProvider,
                    this.onCardAction,
                    this.countState,
                    this.flagState,
                    this.textState,
                    this.communications,
                    this.primaryTipAnchor,
                    this.tertiaryTipAnchor,
                    this.tipVisibleState,
                    this.tipState,
                    this.paginationFlag,
                    this.onTipSelected,
                    this.onboardingState,
                    this.onUserClick,
                    this.onChatTypeSelect,
                    this.chatType,
                    this.onChatClick,
                    this.onLinkClick,
                    this.onProfileSummaryClick,
                    this.onSummaryClose,
                    this.onCategoryClick,
                    this.onEvent,
                    this.onShareClick,
                    this.onSubscribeClick,
                    this.onMessageClick,
                    this.onCommunicationClick,
                    this.onTextSubmit,
                    this.onScreenEvent,
                    this.onShareDismiss,
                    this.onSocialNetworkClick,
                    this.onSocialNetworkDataClick,
                    this.onUserFollow,
                    this.secondaryTipAnchor,
                    this.onUserUnfollow,
                    this.feedState,
                    this.onFeedRefresh,
                    this.onTaskClick,
                    this.bannerListState,
                    this.bannersState,
                    this.onListItemClick,
                    this.feedUnitTypes,
                    this.paginationValue,
                    this.requestType,
                    this.onLoadMore,
                    this.nullableIntSource,
                    this.onIntSourceSelect,
                    this.onFeedUnitTypeSelect
                ),
                composer,
                0,
                30
            )
        }
    }
}
