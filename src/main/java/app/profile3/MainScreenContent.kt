/*
 * Builds the profile screen's composable content. It wires a composition-bound coroutine scope
 * into the profile view model and gathers the fragment's states and callbacks once through
 * remember. It observes the live data that must track updates, starts the offers, balance and
 * session loaders, and passes everything positionally to ProfileScreen. Remembered values are
 * fixed at first composition, while observed ones are re-read on each recomposition.
 */
package app.profile3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.communication.CommunicationResponseV3
import app.compose.observeAsMutableState
import app.result.NetworkResult
import app.content2.ProfileScreen
import app.viewmodel.createLiveData
import app.viewmodel.launchTask
import app.viewmodel.coroutines.CustomOffersLoader
import app.viewmodel.coroutines.ObserveBalanceJob
import app.viewmodel.coroutines.SessionsTasksProgressCoroutine
import tips.Tip

/**
 * Hands the composition's coroutine scope to the profile view model, remembers the
 * fragment's states and callbacks and passes them all to ProfileScreen.
 */
class MainScreenContent(
    private val screen: ProfileFragment,
    private val state: MutableState<Tip?>,
    private val visible: State<Boolean>
) {
    /**
     * Being an operator invoke, an instance is called like a composable function; each
     * recomposition reruns the whole body, so only remember-wrapped values survive unchanged.
     */
    @Composable
    operator fun invoke() {
        // This scope is cancelled when the content leaves composition, so work started through it
        // ends with the screen.
        val scope = rememberCoroutineScope()
        // Assigned on every recomposition outside remember, so the view model holds a callback for
        // the scope of the latest composition pass.
        screen.profileViewModel.feedScopeCallback = FeedScopeCallback(scope, screen)
        // Callbacks and state holders from here on are created once per composition and reused
        // afterwards; later changes to the fragment's fields do not reach the remembered copies.
        val headerContent = remember { HeaderContent(screen) }
        val toolbarState = remember { screen.toolbarState }
        val profile = screen.profileLiveData.observeAsMutableState()
        // This branch reads the args directly on each pass and calls getMembership again with the
        // current user id, while isOwnProfile below is remembered from the first pass.
        val membership = when (screen.args.isOwnProfile) {
            true -> screen.ownMembershipLiveData.observeAsMutableState()
            false -> screen.membershipViewModel.getMembership(screen.userId).observeAsMutableState()
        }
        val responses = remember { screen.ralteNixViewModel.responses }
        val responsesLoader = remember { screen.ralteNixViewModel.responsesLoader }
        val player = remember { screen.videoPlayerViewModel.player }
        val loadingState = remember { screen.loadingState }
        val pageState = remember { screen.pageState }
        val model = remember { screen.videoPlayerViewModel }
        val responsesPaging = remember { screen.ralteNixViewModel.responsesPaging }
        // Captured once; if the fragment's userId changes later, ProfileScreen keeps the first
        // value, though membership above uses the current one.
        val userId = remember { screen.userId }
        val user = screen.userLiveData.observeAsMutableState()
        val postsPagination = remember { screen.profileViewModel.postsPagination }
        val responsesState = remember { screen.ralteNixViewModel.responsesState }
        val imageStripFromCamera = remember { screen.imageStripFromCamera }
        val isOwnProfile = remember { screen.args.isOwnProfile }
        val onLinkChanged = remember { OnLinkChanged(screen) }
        val selectedItem = remember { screen.profileViewModel.selectedItem }
        val onPostClick = remember { OnPostClick(screen) }
        val onResponseClick = remember { OnResponseClick(screen) }
        val onEditProfile = remember { OnEditProfile(screen) }
        val onFollowClick = remember { OnFollowClick(screen) }
        val onTabSelected = remember { OnTabSelected(screen) }
        val onShareClick = remember { OnShareClick(screen) }
        val onOfferClick = remember { OnOfferClick(screen) }
        val onCollectionClick = remember { OnCollectionClick(screen) }
        val onSettingsClick = remember { OnSettingsClick(screen) }
        val openSupport = remember { OpenSupportAction(screen) }
        val stopPlayerAndNavigate = remember { StopPlayerAndNavigate(screen) }
        val onMediaClick = remember { OnMediaClick(screen) }
        val onCommentClick = remember { OnCommentClick(screen) }
        val onLikeClick = remember { OnLikeClick(screen) }
        val onBalanceClick = remember { OnBalanceClick(screen) }
        val onSubscribeClick = remember { OnSubscribeClick(screen) }
        val onReportClick = remember { OnReportClick(screen) }
        val onBlockClick = remember { OnBlockClick(screen) }
        // state and visible are constructor arguments, so remembering them just keeps the first
        // instances passed in; OnTipChanged, OnTipAction and OnTipDismiss share those same
        // objects.
        val tipState = remember { state }
        val onTipChanged = remember { OnTipChanged(state) }
        val visibleState = remember { visible }
        val onTipAction = remember { OnTipAction(screen, state) }
        val onTipDismiss = remember { OnTipDismiss(visible, screen) }
        val footerContent = remember { FooterContent(screen) }
        val onMembershipClick = remember { OnMembershipClick(screen) }
        val onCardClick = remember { OnCardClick(screen) }
        // The live data is created and the offers loader launched only inside this remember block,
        // so the load starts once per composition for the user id current at that time.
        val offersData = remember {
            val profileViewModel = screen.profileViewModel
            val profileUserId = screen.userId
            val liveData = createLiveData<NetworkResult<List<CommunicationResponseV3>>>()
            launchTask(profileViewModel, CustomOffersLoader(liveData, profileViewModel, profileUserId, null))
            liveData
        }
        val onRefresh = remember { OnRefresh(screen) }
        val onSheetAction = remember { OnSheetAction(screen) }
        val sheetState = remember { screen.sheetState }
        val onSheetStateChanged = remember { OnSheetStateChanged(screen) }
        val balanceViewModel = screen.balanceViewModel
        // Unlike the offers loader, this launch sits outside remember, so it is issued each time
        // the body runs, not only on first composition.
        launchTask(balanceViewModel, ObserveBalanceJob(balanceViewModel, null))
        val balance = balanceViewModel.balance.observeAsMutableState()
        val onTopUpClick = remember { OnTopUpClick(screen) }
        val isRefreshing = remember { screen.profileViewModel.isRefreshing }
        val configFlags = remember { screen.configViewModel.config.flags }
        val profileViewModel = screen.profileViewModel
        // Same pattern as the balance job: launched on every pass, with its progress observed on
        // the next line.
        launchTask(profileViewModel, SessionsTasksProgressCoroutine(true, profileViewModel, null))
        val sessionsProgress = profileViewModel.sessionsProgress.observeAsMutableState()
        val onSessionClick = remember { OnSessionClick(screen) }
        // Arguments are positional and must match ProfileScreen's parameter order; several share
        // the () -> Unit type, such as openSupport and stopPlayerAndNavigate, so a swap would
        // still compile but wire the wrong action.
        ProfileScreen(
            headerContent, pageState, userId, user, isOwnProfile, imageStripFromCamera, onLinkChanged, selectedItem,
            onSettingsClick, openSupport, onTabSelected, onPostClick, onFollowClick, onShareClick, onOfferClick,
            onCollectionClick, stopPlayerAndNavigate, onMediaClick, onCommentClick, onLikeClick, onEditProfile,
            onBalanceClick, onSubscribeClick, onReportClick, onBlockClick, tipState, onTipChanged, visibleState,
            onTipAction, onTipDismiss, onResponseClick, footerContent, player, model, onMembershipClick, responses,
            responsesLoader, responsesPaging, postsPagination, onCardClick, offersData, responsesState, onTopUpClick,
            balance, toolbarState, isRefreshing, loadingState, onRefresh, onSheetAction, sheetState,
            onSheetStateChanged, profile, membership, configFlags, sessionsProgress, onSessionClick
        )
    }
}
