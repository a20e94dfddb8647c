package app.content2

import analytics.AnalyticsEvent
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
import app.category.Category
import app.chat.type.ChatType
import app.communication.CommunicationResponseV3
import app.feed.pagination.ProfilePaginationContainerParams
import app.feed.ui.RequestType
import app.follow.CardFollowButtonsController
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
import app.ui.ralberia.CardRalbeRiaProvider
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
 * The loaded profile below its toolbar, as ProfileScreen calls it (declared nowhere in the first commit; its compiled
 * form, PlayerScreenRoot with PlayerScreenContent, is still listed): the profile's tip, then the first commit's list,
 * [ProfileLazyContent] (the header block [ContentItem], the wall's tabs pinned on scroll, the tab's filter row, the
 * selected tab's cards or its empty state), over this user's wall pages.
 */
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
    LazyColumn(state = wall.listState) {
        // The profile's tip (the header's layer is drawn while it shows): its card, whose button shows the next or hides it.
        val tip = tipType.value
        if (isShowTip.value && tip != null) item { TipCard(tip, { onHideTip(tip) }, tip.alignment, Modifier.padding(top = 8.dp)) }
        // The first commit's list: header block, sticky tabs, the tab's filter row, cards or the empty state, loading.
        @Suppress("UNCHECKED_CAST")
        ProfileLazyContent(
            user, selectedTab, wall, playerState, cardStatsUseCase, cardLikesController, videoController, followingController,
            cardRalbeRiaController, onCardAction, myProfileId, isNftInRequestCardEnable, userAvatar as MutableState<String>,
            userCustomOffers, garmeBexTipContainerCoordinates, postContainerCoordinates, isShowTip, tipType, isCreatorView,
            onChangeTipType, firstSessionTasksProgressLoad as State<NetworkResult<OnBoardingStateResponse>>, onSendMessageClick,
            onContentFilterClick, contentTypeState, onCreateNewSelfPostClick, onAvatarClick, onFollowersOrFollowClick,
            onEditProfileClick, onCategoryClick, onViewAllEvents, onBalanceClick, onTegoWalletClick, onEditGarmeBexClick,
            onSendRequestClick, onClickLink, onLogAnalyticsEvents, onUploadAvatarClick, { it?.let(onOpenEditSocialNetworksClick) },
            { pair -> pair?.second?.let { onOpenSocialNetworkClick(pair.first to it) } }, onShowNoSocialsBottomSheet,
            myProfileTipContainerCoordinates, onViewAllOffers, balanceLoad as State<NetworkResult<BalanceResponse>>, openAllTiers,
            openUserTiers, membershipsStatsLiveData as State<NetworkResult<app.banners.BannerListResponse>>,
            membershipsLiveData as State<NetworkResult<List<app.banners.BannersResponse>>>, onFirstSessionTaskItemClick, tabs,
            selectedTabIndex, nftFilterSelectedRequestType, onNftInfoClick, selectedAllFilter as State<NullableIntSource>,
            onFilterInAllClick, onLetsFindSomeoneClick,
        )(this)
    }
}

/** The profile's place while its user loads: the spinner centred in the whole slot (app.profile6.HeaderComposables). */
@Composable
fun ProfileLoadingPlaceholder() = app.profile6.HeaderComposables.headerStyle()

/** Whether the profile is the viewer's own ([UserResponse.isMe]), as the wall's tab events tell it. */
val UserResponse.isOwn get() = isMe

/** The user's categories, as the header's chips ([ProfileContent]) read them. */
val UserResponse.categoryList get() = categories
