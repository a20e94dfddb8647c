package app.profile3

import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

// MainScreenContent's parts under the names it uses. Its arguments are app.content2.ProfileScreen's parameters in
// order, so each local name stands for the handler of that slot (the name in brackets).

/** createOrGetPaginationData: the wall's pages for a tab ([FeedParamsContent]). */
internal fun HeaderContent(screen: ProfileFragment): @androidx.compose.runtime.Composable (app.feed.pagination.ProfilePaginationContainerParams) -> app.viewmodel.coroutines.PaginationData<requestcard.RequestCardResponse> {
    val content = FeedParamsContent(screen)
    return { content(it) }
}
/** The profile view model's scroll-to-top, in the composition's scope. */
internal typealias FeedScopeCallback = LaunchScrollToTopAction
/** onContentFilterClick. */
internal typealias OnLinkChanged = OpenFilterSheetAction
/** onBalanceClick. */
internal typealias OnSettingsClick = OpenHelpAction
/** onSendMessageClick. */
internal typealias OnTabSelected = SendMessageClickHandler
/** onAvatarClick. */
internal typealias OnPostClick = AvatarChangedAction
/** onFollowersOrFollowClick: the followers or following list. */
internal typealias OnFollowClick = TabSelectHandler
/** onEditProfileClick. */
internal typealias OnShareClick = OpenVideoPlayerAction
/** onCategoryClick. */
internal typealias OnOfferClick = CategoryClickHandler
/** onViewAllEvents. */
internal typealias OnCollectionClick = ShowDetailHandler
/** onSendRequestClick. */
internal typealias OnMediaClick = RequestClickHandler
/** onLetsFindSomeoneClick (the empty wall's button). */
internal typealias OnCommentClick = TabSelectedHandler
/** onLogAnalyticsEvents. */
internal typealias OnLikeClick = EventForwarder
/** onCreateNewSelfPostClick. */
internal typealias OnEditProfile = ObserveFlowAction
/** onUploadAvatarClick. */
internal typealias OnBalanceClick = PickImageAction
/** onOpenEditSocialNetworksClick. */
internal typealias OnSubscribeClick = ItemSelectedHandler
/** onOpenSocialNetworkClick. */
internal typealias OnReportClick = PostOpenAction
/** onShowNoSocialsBottomSheet. */
internal typealias OnBlockClick = LaunchUserCheckAction
/** onChangeTipType. */
internal typealias OnTipChanged = UpdateStateAction
/** onHideTip: marks the tip shown, shows its next. */
internal typealias OnTipAction = ProcessCardNavigationAction
/** onTipShow. */
internal typealias OnTipDismiss = TipClickAction
/** onClickLink. */
internal typealias OnResponseClick = ShowMessageAction
/** onRefreshData: the wall starts again from its first page. */
internal typealias OnMembershipClick = ResetFeedAction
/** onViewAllOffers. */
internal typealias OnCardClick = OfferClickHandler
/** onNftInfoClick. */
internal typealias OnTopUpClick = OpenNftInfoAction
/** openAllTiers. */
internal typealias OnRefresh = UserIdEventAction
/** openUserTiers. */
internal typealias OnSheetAction = ItemClickHandler
/** onFilterInAllClick. */
internal typealias OnSheetStateChanged = SetStateHandler

/** onCardAction: a wall card's actions (the name FooterContent also names the feed's footer bar). */
fun FooterContent(screen: ProfileFragment) = CardActionBinder(screen)

/** The fragment's arguments as read back: its [ProfileFragment.accountType]. */
val ProfileFragment.args get() = accountType
val OwnershipType.isOwnProfile get() = isOwner

/** selectedTab: the wall's tab. */
val ProfileFragment.pageState get() = periodState
/** tabs: the wall's tabs from the remote config. */
val ProfileFragment.loadingState get() = configState
/** selectedAllFilter: the All tab's filter. */
val ProfileFragment.sheetState get() = selectedItemState
/** The viewed user ([ProfileFragment.responsesFlow]). */
val ProfileFragment.userLiveData get() = responsesFlow
/** membershipsStatsLiveData: the own memberships' stats. */
val ProfileFragment.profileLiveData get() = membershipStatus
/** membershipsLiveData on the own profile. */
val ProfileFragment.ownMembershipLiveData get() = membershipOffers
/** membershipsLiveData on another user's profile. */
fun MembershipViewModel.getMembership(userId: Int) = loadMembers(userId)

/** contentTypeState: the own wall's filter. */
val ProfileViewModel.selectedItem get() = chatType
val ProfileViewModel.selectedFilter get() = chatType
/** myUserProfileIdState. */
val ProfileViewModel.isRefreshing get() = profileState
/** firstSessionTasksProgressLoad. */
val ProfileViewModel.sessionsProgress get() = firstSessionsTasksProgress
/** The wall's cache, whose timestamp keys the own wall's pages (a new one after [ResetFeedAction]). */
val ProfileViewModel.paginationState get() = profileWallPageSource
val app.repository.ProfileWallCache.timestamp get() = timestampMillis
/** A new timestamp and no cached pages: the own wall loads again from its first page. */
fun app.repository.ProfileWallCache.reset() = invalidateAll()
/** Drops the kept wall pages ([ProfileViewModel.paginationDataMap]). */
fun ProfileViewModel.clearItems() = paginationDataMap.clear()
/** Guess: the cursor is the wall's item count ([ProfileViewModel.count]), unknown again after a reset. */
fun ProfileViewModel.setCursor(cursor: Int?) { count.value = cursor }
/** bannersData: the onboarding banners' controller. */
val ProfileViewModel.postsPagination get() = onBoardingBannersControllerUseCase
/** cardStatsUseCase, cardRalbeRiaController, cardLikesController, followingController: the cards' shared state. */
val com.quasavik.androidapp.ui.viewModels.RalteNixViewModel.responses get() = cardStatsUseCase
val com.quasavik.androidapp.ui.viewModels.RalteNixViewModel.responsesLoader get() = ralbeRiaUseCase
val com.quasavik.androidapp.ui.viewModels.RalteNixViewModel.responsesPaging get() = likesUseCase
val com.quasavik.androidapp.ui.viewModels.RalteNixViewModel.responsesState get() = followingUseCase
val com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel.player get() = exoPlayer
/** isNftInRequestCardEnable: whether cards show their NFT info. */
val com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel.config get() = remoteConfigsUseCase
val app.config.RemoteConfigsController.flags get() = remoteData

// The handlers' calls in their compiled (getter) forms and under the names they use.
internal fun ProfileFragment.getUserId() = userId
internal fun ProfileFragment.getVideoPlayerViewModel() = videoPlayerViewModel
internal fun ProfileFragment.getBottomNavigationViewModel() = bottomNavigationViewModel
internal fun ProfileFragment.getProfileViewModel() = profileViewModel
/** Runs [action] for a signed-in user ([com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel.runAction]). */
internal fun com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel.performAction(action: () -> Unit) = runAction(action)

/** The avatar tapped: the loaded user's first avatar opened as an attachment. */
internal fun ProfileFragment.handleAttachment(avatarUrl: String) {
    val user = (responsesFlow.value as? app.result.NetworkResult.Success<*>)?.value as? app.user.UserResponse
    user?.getFirstAvatar()?.let { app.feed2.AttachmentsKt.handleAttachment(this, it) }
}

/** A card's actions with the wall's open-user tap logged first ([CardActionHandler]). */
internal fun app.feed2.ResponseActions.handleCardAction(
    fragment: ProfileFragment, card: membership5.CardData, stats: requestcard.RequestCardStatsState,
    visibility: app.cards.ScreenVisibility, action: app.cards.CardAction, profileViewModel: ProfileViewModel,
    ralteNixViewModel: com.quasavik.androidapp.ui.viewModels.RalteNixViewModel, onOpenUser: (app.cards.CardAction.OpenUser) -> Unit,
) {
    if (action is app.cards.CardAction.OpenUser) onOpenUser(action)
    handleCardAction(fragment, card, stats, visibility, action, profileViewModel, ralteNixViewModel)
}
/** The card's id and kind as the open-user event reads them. */
internal val membership5.CardData.cardId get() = count
internal val membership5.CardData.cardType get() = kind
internal val membership5.CardKind.key get() = name.lowercase()
/** The social network's name as its click event reads it. */
internal val app.share.SocialNetworkType.stats get() = key
/** The offer's price as its click event reads it. */
internal val app.model.response.PriceResponse.defaultPrice get() = getAmount()
/** The offer's type; null (not requestable) for a type the app doesn't know. */
internal fun app.communication.CommunicationResponseV3.getCommunicationType() =
    app.communication.CommunicationType.entries.find { it.value == responseType }
/** Every type the app knows can be requested. */
internal val app.communication.CommunicationType.isEnabled get() = true
/** The viewer's id as the visitor events carry it. */
internal val ProfileViewModel.Companion.visitorId get() = currentUserId
/** A tip shown: what the bar runs then ([com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel.tipShownAction]). */
internal val com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel.tipAction get() = tipShownAction
internal typealias OnSessionClick = OpenItemHandler
