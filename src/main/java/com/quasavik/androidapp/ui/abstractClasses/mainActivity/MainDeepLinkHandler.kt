package com.quasavik.androidapp.ui.abstractClasses.mainActivity

import android.content.Intent
import androidx.activity.p_2
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel
import kotlinx.coroutines.flow.first
import app.auth.bridge.BottomTab
import app.destinations.Destinations
import app.feed.FeedTab
import app.navigation.Screen
import app.navigation2.NavigationType
import app.profile.UserProfileScreen
import app.result.NetworkResult
import app.screens.ChatNavigation
import app.screens.MyIdScreen
import connections.TransactionDirection
import app.share.SocialNetwork
import app.user.UserResponse
import app.viewmodel.coroutines.SocialNetworkBindCoroutine
import app.viewmodel.coroutines.loginBySocialNetworkCoroutine
import app.flow.navigate
import app.flow.observeState
import base.safeLaunch
import app.creators.TopUsersTab
import app.topcontent.TopContentPeriod
import com.quasavik.androidapp.ui.viewModels.AuthViewModel
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import com.quasavik.androidapp.ui.viewModels.InviteViewModel
import com.quasavik.androidapp.ui.viewModels.LeaderboardViewModel
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import deeplink.DeepLink
import deeplink.DeepLinkHandler
import kotlinx.coroutines.launch

/** MainActivity's deep-link navigation: opens each [DeepLink]'s screen on its bottom tab (queued for the tab's router). */
internal class MainDeepLinkHandler(private val activity: MainActivity) : DeepLinkHandler {

    private val tabs get() = activity.bottomNavigationViewModel

    /** The intent whose link was handled last: MainActivity routes a link from the start, the bar again when it shows. */
    private var dispatched: Intent? = null

    override fun dispatch(deepLink: DeepLink, authority: String?, url: String?, intent: Intent) {
        p_2.j0("dispatch deepLink:$deepLink authority:$authority url:$url")
        if (intent === dispatched) return
        // Signed out no tab bar shows the link's screen: only a network's callback (it signs in) and a promo code (kept)
        // are handled; any other link waits for the bar that shows after the sign-in, which routes the intent again.
        if (!tabs.isLoggedIn() && deepLink !is DeepLink.SocialNetworkLink && deepLink !is DeepLink.PromoCode) return
        dispatched = intent
        when (deepLink) {
            // The chat loads (my-connections/getChatById), then opens on My Connections as its list opens it: with the
            // other side, outgoing when this user started it; a chat that doesn't load opens its tab.
            is DeepLink.ChatLink -> activity.lifecycleScope.launch {
                val connections: ConnectionsViewModel by activity.viewModels()
                val result = connections.clientHolder.api.getChatById(deepLink.chatId)
                if (result !is NetworkResult.Success) return@launch tabs.selectTab(BottomTab.MyConnections)
                val (chat, creator, expert) = result.data
                val other = if (creator.isMe) expert else creator
                val direction = if (creator.isMe) TransactionDirection.OUTGOING else TransactionDirection.INCOMING
                tabs.openTabWithScreens(BottomTab.MyConnections, listOf(Screen.replaceScreen(ChatNavigation(other.userInfo.id, chat, direction))))
            }
            is DeepLink.RequestLink -> tabs.selectTab(BottomTab.MyConnections)
            is DeepLink.ConnectionsWithUser ->
                tabs.openTabWithScreens(BottomTab.MyConnections, listOf(Screen.replaceScreen(profile.UserProfileScreen(deepLink.userId))))
            // The response feed has no tag filter and no single-publication screen: the feed tab opens.
            is DeepLink.RalteNixLink, is DeepLink.PublicationLink -> tabs.selectTab(BottomTab.RalteNix)
            // The event screen takes the loaded Event (EventNavigation); the users list screen is not built.
            is DeepLink.EventLink, is DeepLink.UserAllLink -> tabs.selectTab(BottomTab.Discover)
            is DeepLink.LeaderboardLink -> {
                val leaderboard: LeaderboardViewModel by activity.viewModels()
                leaderboard.leaderboardType.value = deepLink.tab
                val period = if (deepLink.tab == TopUsersTab.Creators) leaderboard.creatorsPeriod else leaderboard.requestersPeriod
                // A period the leaderboard does not offer (the feed's month and year) leaves its period as it is.
                deepLink.filter?.takeIf { it in TopContentPeriod.leaderboardPeriods }?.let { period.value = it }
                // The leaderboard (LeaderboardFragment) on Discover, as the home's banner opens it.
                tabs.openTabWithScreens(BottomTab.Discover, listOf(Screen.replaceScreen(events.AnalyticsEvents)))
            }
            is DeepLink.UserLink -> openOnCurrentTab(UserProfileScreen(deepLink.userId))
            is DeepLink.ProfileLink -> activity.lifecycleScope.launch {
                val result = activity.userViewModel.itemsUseCase.api.getUser(null, deepLink.nickName)
                if (result is NetworkResult.Success<*>) openOnCurrentTab(UserProfileScreen((result.data as UserResponse).userInfo.id))
            }
            is DeepLink.MembershipLink -> deepLink.membershipId?.let { openOnCurrentTab(MyIdScreen(it)) }
            is DeepLink.PromoCode -> applyPromoCode(deepLink.code)
            is DeepLink.SocialNetworkLink -> socialNetworkCallback(deepLink.type, deepLink.code)
            is DeepLink.TabsLink -> {
                if (deepLink.mode == DeepLink.TabsLink.TabMode.NftMode) {
                    val feed: RalteNixViewModel by activity.viewModels()
                    val config: ConfigViewModel by activity.viewModels()
                    // Selected once the remote config puts the NFT tab in the feed's tab row (before, the row has no place for it).
                    activity.lifecycleScope.launch {
                        snapshotFlow { config.remoteConfigsUseCase.config.value }.first { FeedTab.Nft in it }
                        feed.tabState.value = FeedTab.Nft
                    }
                }
                // A tab without a start screen (My Profile) shows the own profile once it loads (ProfileStateObserver):
                // its screens are queued after that, so they show over the profile.
                if (deepLink.tabId.startScreen != null) tabs.openTabWithScreens(deepLink.tabId, deepLink.segments)
                else activity.userViewModel.getMyUserProfileLiveData().observe(activity, object : Observer<NetworkResult<UserResponse>> {
                    override fun onChanged(value: NetworkResult<UserResponse>) {
                        if (value !is NetworkResult.Success) return
                        activity.userViewModel.getMyUserProfileLiveData().removeObserver(this)
                        tabs.openTabWithScreens(deepLink.tabId, deepLink.segments)
                    }
                })
            }
            // No screen is named for other authorities.
            is DeepLink.UriTarget -> Unit
        }
    }

    private fun openOnCurrentTab(screen: app.navigation.ScreenFactory) =
        tabs.openTabWithScreens(tabs.currentTab ?: BottomTab.DEFAULT, listOf(Screen.replaceScreen(screen)))

    /** Kept for the bar to apply at sign-in; signed in, applied now: the profile reloads, a refused code is dropped. */
    private fun applyPromoCode(code: String) {
        val invite = ViewModelLazy(InviteViewModel::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory }) { activity.h() }
        invite.value.savePromoCode(code)
        if (!tabs.isLoggedIn()) return
        val profile = ViewModelLazy(com.quasavik.androidapp.ui.viewModels.ProfileViewModel::class, { activity.viewModelStore }, { activity.defaultViewModelProviderFactory }) { activity.h() }
        invite.value.applyInviteCode(code).observe(activity) {
            when (it) {
                is NetworkResult.Success<*> -> { invite.value.savePromoCode(null); ProfileEventHandler(profile).invoke(it) }
                is NetworkResult.Failure<*> -> InviteEventHandler(invite).invoke(it)
                else -> Unit
            }
        }
    }

    /**
     * The network's sign-in page came back with a code: signed in, the network is bound (a refusal shows as the app's
     * other calls show theirs, a success reloads the profile); else the user signs in with it and the main tabs open.
     */
    private fun socialNetworkCallback(type: String, code: String) {
        if (tabs.isLoggedIn()) {
            val bound = MutableLiveData<NetworkResult<SocialNetwork>>()
            activity.observeState(bound) {}
            activity.userViewModel.safeLaunch { SocialNetworkBindCoroutine(bound, activity.userViewModel, type, code).invoke(this) }
            return
        }
        val auth: AuthViewModel by activity.viewModels()
        val result = MutableLiveData<NetworkResult<app.auth.AccessTokenResponse>>()
        result.observe(activity) {
            if (it is NetworkResult.Success<*>) activity.navigate(Screen.ScreenUtils.replaceScreen(Destinations.PostLogin), NavigationType.GlobalNewRootScreen)
        }
        auth.safeLaunch { loginBySocialNetworkCoroutine(result, auth, type, code) }
    }
}
