package com.quasavik.androidapp.ui.viewModels

import androidx.activity.p_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.k
import base.BaseViewModel
import app.auth.bridge.BottomTab
import com.google.android.exoplayer2.ExoPlayer
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.navigation2.NavigationType
import app.prefs.PreferencesProvider
import app.prefs.SessionManager
import tips.TipStateStore
import java.util.Stack
import onboarding.UserType

/**
 * Holds the selected bottom tab, the screens queued for it, and callbacks the hosting UI assigns.
 */
class BottomNavigationViewModel(
    private val sessionManager: SessionManager,
    private val videoPlayer: ExoPlayer,
    private val tipsUseCase: TipStateStore,
    val prefsHolder: PreferencesProvider
) : BaseViewModel() {
    val exitFromAppChannel = Channel<Boolean>(Channel.BUFFERED)
    val exitFromApp = exitFromAppChannel.receiveAsFlow()

    val mutableTab = MutableLiveData<BottomTab?>()
    val selectedTab = mutableTab
    val navigationStack = arrayListOf<Pair<Screen, NavigationType>>()
    val pendingScreens = navigationStack
    var currentTab: BottomTab? = null
        private set
    val tabHistory = Stack<BottomTab>()
    var errorDismissAction: (() -> Unit)? = null
    var visibilitySetter : ((boolean: Boolean) -> Unit)? = null
    /** [visibilitySetter] as a screen hiding the bar while shown calls it (UserListFragment). */
    val bottomBarVisibilityListener get() = visibilitySetter
    /** Set once a screen hid the bar (the comment bar does, to type); as state, so that screen sees it. */
    val bottomNavHidden = androidx.compose.runtime.mutableStateOf(false)
    fun isBottomNavHidden() = bottomNavHidden.value
    /** Whether the bar shows, as the likes list (likes.LikesContent) reads it. */
    fun isBottomNavigationVisible() = !isBottomNavHidden()
    /** A tap the likes list hands on (likes.BottomNavClickAction); nothing in the app registers one. */
    var clickHandler: (() -> Unit)? = null
    fun hideBottomNav() {
        bottomNavHidden.value = true
        visibilitySetter?.invoke(false)
    }
    var resetTabAction : (() -> Unit)? = null
    /** Set by the bottom bar: puts it into tip mode, highlighting the given tab (none for null). */
    var showTips: ((BottomTab?) -> Unit)? = null
    /** Set by the bottom bar: tip mode with the feed tab highlighted. */
    var selectRalteNixTabAction: (() -> Unit)? = null
    var tipShownAction : (() -> Unit)? = null
    /** Called by My Connections when its first row (the tip's anchor) is laid out. */
    var onFirstItemForTipFound: (() -> Unit)? = null

    /** The tips' shown/hidden store, for screens that show a tip. */
    val tipState: TipStateStore get() = tipsUseCase

    init {
        tipsUseCase.onTipShown = {
            tipShownAction?.invoke()
        }
    }

    /**
     * When not logged in, the argument callback runs first, then the property callback. Either may
     * be null and is then skipped.
     */
    fun runIfAuthorized(onUnauthorized : (() -> Unit)? = null, action: () -> Unit = {}) {
        if (isLoggedIn()) {
            action.invoke()
        } else {
            onUnauthorized?.invoke()
            this.errorDismissAction?.invoke()
        }
    }

    /** [runIfAuthorized] as the profile's actions sheet runs block and report. */
    fun runAction(action: () -> Unit) = runIfAuthorized(action = action)

    /** The tips' store ([tipState]) under the names the profile screen reads it by. */
    val navBarVisibility: TipStateStore get() = tipsUseCase
    val tipStorage: TipStateStore get() = tipsUseCase
    val tipsState: TipStateStore get() = tipsUseCase

    fun clearPendingScreens() {
        p_2.j0("clearSelectedFragment")
        navigationStack.clear()
    }

    fun isLoggedIn(): Boolean {
        // Logged in means only that an access token is present; this does not check whether the
        // token is still valid.
        return sessionManager.accessToken != null
    }

    /**
     * The stack is cleared before the new screens are appended, so none from the previous tab
     * remain. A null qnaScreens throws at the !!, after the tab has already been switched.
     */
    fun openTabWithScreens(tabs: BottomTab, qnaScreens: List<Screen>?) {
        videoPlayer.pause()
        clearPendingScreens()
        mutableTab.k(tabs)
        setCurrentTab(tabs)
        navigationStack.addAll(qnaScreens!!.map { it to NavigationType.NavigateTo })
    }

    /** [openTabWithScreens] as a started chat (app.feed2.ChatCreatedHandler) and the chat sheet's My Connections call it. */
    fun openTab(tab: BottomTab, screens: List<Screen>) = openTabWithScreens(tab, screens)

    /** Screens' requests to the main screen (MainEvent), carried out on these tabs. */
    val events = app.main.MainEvents(this)

    /** Shows (true) or hides the bottom bar; set by the screen that hosts the bar, null until then. */
    var setBarMode: ((Boolean) -> Unit)? = null

    fun selectTab(tab: BottomTab) {
        videoPlayer.pause()
        clearPendingScreens()
        mutableTab.k(tab)
        setCurrentTab(tab)
    }

    /** An event banner picked by its title (the feed's StatsHandler; Discover's EventClickAction when no loaded event has
     *  that title, MainActivity.openChannel): Discover opens, where the events show. */
    fun onEntrySelected(title: String) = selectTab(BottomTab.Discover)

    /**
     * Stored by enum name, so renaming a BottomTab constant changes the stored value.
     */
    fun saveStartTab(tab: BottomTab) {
        prefsHolder.prefs.edit().putString("START_BOTTOM_NAV_TAB", tab.name).apply()
    }

    /** Shows the feed tab anew, then runs onDone. */
    fun refreshFeed(onDone: () -> Unit) {
        selectTab(BottomTab.RalteNix)
        onDone()
    }

    /** The settings menu's role check: the signed-in user (ProfileViewModel.userResponse) is a creator. */
    fun isMerchant(): Boolean = ProfileViewModel.userResponse?.creatorOrUserWay == UserType.Creator

    /** The settings menu's "join the expert network": the switch to a creator account opens on the current tab. */
    fun switchTab() =
        openTabWithScreens(currentTab ?: BottomTab.MyProfile, listOf(app.navigation.Screen.from(app.onboarding.Creators.SWITCH_TO_CREATOR)))

    fun setCurrentTab(tab: BottomTab?) {
        p_2.j0("currentTab set:$tab , this:$this")
        this.currentTab = tab
    }
}
