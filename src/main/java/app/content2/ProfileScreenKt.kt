/*
 * Shows the profile screen inside a refresh container, with a loading placeholder until
 * userLoadState holds a user. Once it does, PlayerScreenRoot builds the content from the passed
 * states, controllers and callbacks, and that content is invoked with the user and the current
 * composer. Three remembered coordinate holders, for the my-profile tip, the garmeBex tip and the
 * post container, are created here and passed to PlayerScreenRoot, so their values survive
 * recomposition. The hide-tip and social-network callbacks are wrapped so null arguments are
 * dropped instead of passed on, and a null profile id becomes 0.
 */
package app.content2

import androidx.activity.p_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import app.bottomsheet.composeValue
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.LiveData
import analytics.AnalyticsEvent
import app.cards.CardAction
import app.category.Category
import app.model2.NullableIntSource as ChatFilter
import app.chat.type.ChatType
import app.communication.CommunicationResponseV3
import app.event.Event as ShareEvent
import app.feed.ui.RequestType
import tasks.Task as OnBoardingTask
import app.profile.FollowTab as ProfileEntry
import app.banners.BannersResponse as Membership
import app.banners.BannerListResponse as MembershipStats
import app.onboarding.OnBoardingStateResponse
import app.profile3.FeedUnitType
import app.result.NetworkResult
import app.share.SocialNetwork
import app.share.SocialNetworkType
import app.user.UserResponse
import app.feed.pagination.ProfilePaginationContainerParams
import app.ui.ralberia.CardRalbeRiaProvider
import app.ui.refresh.swipeToRefreshContainer as SwipeRefreshContainer
import app.ui.singletons.StateDisplay
import app.viewmodel.coroutines.PaginationData
import app.repository.RequestCardStatsUseCase
import app.model.BalanceResponse
import app.onboarding2.OnBoardingBannersController as BannersResponse
import requestcard.RequestCardStatsState as CardStats
import requestcard.RequestCardResponse
import tips.Tip
import membership5.CardData
import com.google.android.exoplayer2.ExoPlayer
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import likes.LikeStateSource as Countable
import api.model.UserProfile
import app.follow.CardFollowButtonsController

/**
 * Profile screen content.
 */
@Composable
fun ProfileScreen(
    createOrGetPaginationData: @Composable (ProfilePaginationContainerParams) -> PaginationData<RequestCardResponse>,
    selectedTab: MutableState<FeedUnitType>,
    selectedTabIndex: Int,
    userLoadState: State<NetworkResult<UserResponse>>,
    isCreatorView: Boolean,
    userAvatar: MutableState<String?>,
    onContentFilterClick: (contentType: ChatType) -> Unit,
    contentTypeState: State<ChatType>,
    onBalanceClick: () -> Unit,
    onTegoWalletClick: () -> Unit,
    onSendMessageClick: (UserResponse) -> Unit,
    onAvatarClick: (avatarUrl: String) -> Unit,
    onFollowersOrFollowClick: (entry: ProfileEntry) -> Unit,
    onEditProfileClick: () -> Unit,
    onCategoryClick: (category: Category) -> Unit,
    onViewAllEvents: (shareEvent: ShareEvent) -> Unit = {},
    onEditGarmeBexClick: () -> Unit,
    onSendRequestClick: (profile: UserResponse, customOfferToRespond: CommunicationResponseV3) -> Unit,
    onLetsFindSomeoneClick: (unitType: FeedUnitType) -> Unit,
    onLogAnalyticsEvents: (event: AnalyticsEvent) -> Unit,
    onCreateNewSelfPostClick: () -> Unit,
    onUploadAvatarClick: () -> Unit,
    onOpenEditSocialNetworksClick: (SocialNetworkType) -> Unit,
    onOpenSocialNetworkClick: (Pair<SocialNetworkType, SocialNetwork>) -> Unit,
    onShowNoSocialsBottomSheet: (UserResponse) -> Unit,
    tipType: State<Tip?>,
    onChangeTipType: (Tip?) -> Unit,
    isShowTip: State<Boolean>,
    onHideTip: (Tip) -> Unit,
    onTipShow: () -> Unit,
    onClickLink: (String) -> Unit,
    onCardAction: (
        cardData: CardData, stats: CardStats, action: CardAction
    ) -> Unit,
    exoPlayer: ExoPlayer,
    videoController: VideoPlayerViewModel,
    onRefreshData: () -> Unit,
    cardStatsUseCase: RequestCardStatsUseCase,
    cardRalbeRiaController: CardRalbeRiaProvider,
    cardLikesController: Countable,
    bannersData: BannersResponse,
    onViewAllOffers: (profile: UserResponse) -> Unit,
    userCustomOffers: LiveData<NetworkResult<List<CommunicationResponseV3>>>,
    followingController: CardFollowButtonsController,
    onNftInfoClick: () -> Unit,
    balanceLoad: State<NetworkResult<BalanceResponse?>>,
    nftFilterSelectedRequestType: MutableState<RequestType?>,
    myUserProfileIdState: State<Int?>,
    tabs: State<List<FeedUnitType>>,
    openAllTiers: () -> Unit,
    openUserTiers: (userProfile: UserProfile) -> Unit,
    selectedAllFilter: State<ChatFilter?>,
    onFilterInAllClick: (filter: ChatFilter) -> Unit,
    membershipsStatsLiveData: State<NetworkResult<MembershipStats?>>,
    membershipsLiveData: State<NetworkResult<List<Membership>?>>,
    isNftInRequestCardEnable: State<Boolean>,
    firstSessionTasksProgressLoad: State<NetworkResult<OnBoardingStateResponse?>>,
    onFirstSessionTaskItemClick: (task: OnBoardingTask) -> Unit,
) {
    // Computed before the refresh container and load switch, so it is recreated on every
    // composition of this screen, not only after the user loads. The result reaches PlayerScreenRoot
    // as its player data.
    val playerState = p_2.a(exoPlayer)
    // Starts as null and, through remember, keeps one MutableState across recompositions of this
    // screen. The same object is passed to PlayerScreenRoot, so a value written there is read back
    // by later compositions instead of being reset.
    val myProfileTipContainerCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // A separate holder, so positions stored for the garmeBex tip container and the my-profile tip
    // container do not overwrite each other.
    val garmeBexTipContainerCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // A third independent holder, for the post container; it stays null until something stores
    // coordinates into it.
    val postContainerCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // Keyed on onRefreshData, so the wrapper is rebuilt only when the caller passes a different
    // onRefreshData. Otherwise SwipeRefreshContainer gets the same onRefresh instance on every
    // recomposition, and a call reaches the current onRefreshData.
    val onRefresh: () -> Unit = remember(onRefreshData) {
        { onRefreshData() }
    }
    // The container wraps both the placeholder and the loaded content, so onRefresh is passed for
    // either state. Inside, myUserProfileIdState is read through a remembered derivedStateOf that
    // maps null to 0. onHideTip runs only for a non-null tip and the edit-socials callback only
    // for a non-null type. The open-social callback runs only when the pair and its second value
    // are both non-null, so a (type, null) pair is dropped. Pagination data comes from
    // createOrGetPaginationData, called inside composeValue with the given composer and change
    // flags.
    SwipeRefreshContainer(onRefresh = onRefresh) {
        // PlayerScreenRoot is built only from a loaded user. Until then ProfileLoadingPlaceholder
        // fills the slot.
        StateDisplay(userLoadState, { ProfileLoadingPlaceholder() }) { user ->
            @Suppress("UNCHECKED_CAST")
            PlayerScreenRoot(
                tipType, onTipShow, 0, { tip -> tip?.let(onHideTip) }, garmeBexTipContainerCoordinates,
                myProfileTipContainerCoordinates, postContainerCoordinates, isShowTip,
                { params, composer, changed -> composeValue(composer, changed) { createOrGetPaginationData(params) } },
                isCreatorView, selectedTab, contentTypeState, nftFilterSelectedRequestType, selectedTabIndex,
                selectedAllFilter as State<ChatFilter>, 0, videoController, 0, playerState, cardStatsUseCase,
                cardLikesController, followingController, cardRalbeRiaController, onCardAction,
                remember { derivedStateOf { myUserProfileIdState.value ?: 0 } }, isNftInRequestCardEnable,
                userAvatar as MutableState<String>, userCustomOffers, onChangeTipType,
                firstSessionTasksProgressLoad as State<NetworkResult<OnBoardingStateResponse>>, onSendMessageClick,
                onContentFilterClick, onCreateNewSelfPostClick, onAvatarClick, onFollowersOrFollowClick, onEditProfileClick,
                onCategoryClick, onViewAllEvents, onBalanceClick, onTegoWalletClick, onEditGarmeBexClick, onSendRequestClick,
                onClickLink, onLogAnalyticsEvents, onUploadAvatarClick, { it?.let(onOpenEditSocialNetworksClick) },
                { pair -> pair?.second?.let { onOpenSocialNetworkClick(pair.first to it) } }, onShowNoSocialsBottomSheet,
                onViewAllOffers, balanceLoad as State<NetworkResult<BalanceResponse>>, openAllTiers, openUserTiers,
                membershipsStatsLiveData as State<NetworkResult<MembershipStats>>,
                membershipsLiveData as State<NetworkResult<List<Membership>>>, onFirstSessionTaskItemClick, tabs,
                onNftInfoClick, 0, onFilterInAllClick, 0, onLetsFindSomeoneClick,
            )(user, currentComposer, 0)
        }
    }
}
