package app.content2

import analytics.AnalyticsEvent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import api.model.UserProfile
import app.cards.CardAction
import app.cards.ScreenVisibility
import app.category.Category
import app.chat.type.ChatType
import app.communication.CommunicationResponseV3
import app.feed.pagination.ProfilePaginationContainerParams
import app.feed.ui.RequestType
import app.follow.CardFollowButtonsController
import androidx.compose.runtime.livedata.observeAsState
import app.model.BalanceResponse
import app.model2.NullableIntSource
import app.onboarding.OnBoardingStateResponse
import app.profile.FollowTab
import app.profile3.FeedUnitType
import app.repository.RequestCardStatsUseCase
import app.result.NetworkResult
import app.share.SocialNetwork
import app.share.SocialNetworkType
import app.tips.TipCard
import app.ui.loading.showLoad
import app.ui.ralberia.CardRalbeRiaProvider
import app.ui.requestcards.requestCardsList
import app.user.UserResponse
import app.viewmodel.coroutines.PaginationData
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import app.event.Event
import exoplayer.AppExoPlayerData
import likes.LikeStateSource
import membership5.CardData
import requestcard.RequestCardResponse
import requestcard.RequestCardStatsState
import tasks.Task
import tips.Tip

/**
 * The loaded profile below its toolbar, as ProfileScreen calls it (declared nowhere in the first commit; its list
 * content, ProfileLazyContent with the ContentItem header block, is still listed): the first commit's header block
 * ([ProfileContent]: avatar, actions, wallet, tiers or stats, offers, followers, about, the first-session tasks), the
 * wall's tabs pinned on scroll, then the selected tab's cards, paged for this user.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProfileContent(
    user: UserResponse,
    tipType: State<Tip?>,
    onTipShow: () -> Unit,
    onHideTip: (Tip) -> Unit,
    garmeBexTipContainerCoordinates: MutableState<LayoutCoordinates?>,
    myProfileTipContainerCoordinates: MutableState<LayoutCoordinates?>,
    postContainerCoordinates: MutableState<LayoutCoordinates?>,
    isShowTip: State<Boolean>,
    createOrGetPaginationData: @Composable (ProfilePaginationContainerParams) -> PaginationData<RequestCardResponse>,
    isCreatorView: Boolean,
    selectedTab: MutableState<FeedUnitType>,
    contentTypeState: State<ChatType>,
    nftFilterSelectedRequestType: MutableState<RequestType?>,
    selectedTabIndex: Int,
    selectedAllFilter: State<NullableIntSource?>,
    videoController: VideoPlayerViewModel,
    playerState: AppExoPlayerData,
    cardStatsUseCase: RequestCardStatsUseCase,
    cardLikesController: LikeStateSource,
    followingController: CardFollowButtonsController,
    cardRalbeRiaController: CardRalbeRiaProvider,
    onCardAction: (CardData, RequestCardStatsState, CardAction) -> Unit,
    myUserProfileIdState: State<Int?>,
    isNftInRequestCardEnable: State<Boolean>,
    userAvatar: MutableState<String?>,
    userCustomOffers: LiveData<NetworkResult<List<CommunicationResponseV3>>>,
    onChangeTipType: (Tip?) -> Unit,
    firstSessionTasksProgressLoad: State<NetworkResult<OnBoardingStateResponse?>>,
    onSendMessageClick: (UserResponse) -> Unit,
    onContentFilterClick: (ChatType) -> Unit,
    onCreateNewSelfPostClick: () -> Unit,
    onAvatarClick: (String) -> Unit,
    onFollowersOrFollowClick: (FollowTab) -> Unit,
    onEditProfileClick: () -> Unit,
    onCategoryClick: (Category) -> Unit,
    onViewAllEvents: (Event) -> Unit,
    onBalanceClick: () -> Unit,
    onTegoWalletClick: () -> Unit,
    onEditGarmeBexClick: () -> Unit,
    onSendRequestClick: (UserResponse, CommunicationResponseV3) -> Unit,
    onClickLink: (String) -> Unit,
    onLogAnalyticsEvents: (AnalyticsEvent) -> Unit,
    onUploadAvatarClick: () -> Unit,
    onOpenEditSocialNetworksClick: (SocialNetworkType) -> Unit,
    onOpenSocialNetworkClick: (Pair<SocialNetworkType, SocialNetwork>) -> Unit,
    onShowNoSocialsBottomSheet: (UserResponse) -> Unit,
    onViewAllOffers: (UserResponse) -> Unit,
    balanceLoad: State<NetworkResult<BalanceResponse?>>,
    openAllTiers: () -> Unit,
    openUserTiers: (UserProfile) -> Unit,
    membershipsStatsLiveData: State<NetworkResult<app.banners.BannerListResponse?>>,
    membershipsLiveData: State<NetworkResult<List<app.banners.BannersResponse>?>>,
    onFirstSessionTaskItemClick: (Task) -> Unit,
    tabs: State<List<FeedUnitType>>,
    onNftInfoClick: () -> Unit,
    onFilterInAllClick: (NullableIntSource) -> Unit,
    onLetsFindSomeoneClick: (FeedUnitType) -> Unit,
) {
    val wall = createOrGetPaginationData(
        ProfilePaginationContainerParams(
            isCreatorView, selectedTab.value, contentTypeState.value, nftFilterSelectedRequestType.value, user.id,
            selectedAllFilter.value
        )
    )
    val myProfileId = remember { derivedStateOf { myUserProfileIdState.value ?: 0 } }
    val isOwnProfile = user.id == myProfileId.value
    LazyColumn(state = wall.listState) {
        // A trashed profile shows only its card, as the first commit's ProfileLazyContent has it.
        if (user.isTrashed()) return@LazyColumn item(content = LoginStyles.cardLambda)
        // The profile's tip (the header's layer is drawn while it shows): its card, whose button shows the next or hides it.
        val tip = tipType.value
        if (isShowTip.value && tip != null) item { TipCard(tip, { onHideTip(tip) }, tip.alignment, Modifier.padding(top = 8.dp)) }
        item {
            @Suppress("UNCHECKED_CAST")
            ProfileContent(
                userProfile = user, isOwnProfile = isOwnProfile,
                userAvatar = remember { derivedStateOf { userAvatar.value ?: user.avatar.orEmpty() } },
                onContentFilterClick = onContentFilterClick, contentTypeState = contentTypeState,
                onBalanceClick = onBalanceClick, onTegoWalletClick = onTegoWalletClick, onSendMessageClick = onSendMessageClick,
                onAvatarClick = { onAvatarClick(userAvatar.value ?: user.avatar.orEmpty()) },
                onFollowersOrFollowClick = onFollowersOrFollowClick, onEditProfileClick = onEditProfileClick,
                onCategoryClick = onCategoryClick, onEventClick = onViewAllEvents, onCreateNewSelfPostClick = onCreateNewSelfPostClick,
                onEditGarmeBexClick = onEditGarmeBexClick, onSendRequestClick = onSendRequestClick, onUploadAvatarClick = onUploadAvatarClick,
                onOpenEditSocialNetworksClick = { it?.let(onOpenEditSocialNetworksClick) },
                onOpenSocialNetworkClick = { pair -> pair?.second?.let { onOpenSocialNetworkClick(pair.first to it) } },
                onShowNoSocialsBottomSheet = { onShowNoSocialsBottomSheet(user) }, onClickLink = onClickLink,
                onLogAnalyticsEvents = onLogAnalyticsEvents, onViewAllOffers = { onViewAllOffers(user) },
                userCustomOffers = userCustomOffers.observeAsState(NetworkResult.Loading(null)), followingController = followingController,
                balanceLoad = balanceLoad as State<NetworkResult<BalanceResponse>?>, sendMessageModifier = Modifier,
                openAllTiers = openAllTiers, openUserTiers = openUserTiers,
                membershipsStatsLiveData = membershipsStatsLiveData as State<NetworkResult<app.banners.BannerListResponse>?>,
                membershipsLiveData = membershipsLiveData as State<NetworkResult<List<app.banners.BannersResponse>>?>,
                firstSessionTasksProgressLoad = firstSessionTasksProgressLoad, onFirstSessionTaskItemClick = onFirstSessionTaskItemClick,
                onHideFirstSessionTasks = {},
            )
        }
        stickyHeader { StickyTabHeader(tabs, selectedTab, onLogAnalyticsEvents, user, selectedTabIndex)(this) }
        requestCardsList(
            screenVisibility = ScreenVisibility.ProfileWall,
            items = wall.items,
            exoPlayer = playerState,
            cardStatsController = cardStatsUseCase,
            cardLikesAvatarsController = cardLikesController,
            videoController = videoController,
            cardFollowButtonsController = followingController,
            ralbeRiaController = cardRalbeRiaController,
            onCardAction = onCardAction,
            tab = selectedTab,
            myProfileId = myProfileId,
            isNftInRequestCardEnable = isNftInRequestCardEnable,
        )
        showLoad(wall.items)
    }
}

/** The profile's place while its user loads: the spinner centred in the whole slot (app.profile6.HeaderComposables). */
@Composable
fun ProfileLoadingPlaceholder() = app.profile6.HeaderComposables.headerStyle()

/** Whether the profile is the viewer's own ([UserResponse.isMe]), as the wall's tab events tell it. */
val UserResponse.isOwn get() = isMe

/** The user's categories, as the header's chips ([ProfileContent]) read them. */
val UserResponse.categoryList get() = categories
