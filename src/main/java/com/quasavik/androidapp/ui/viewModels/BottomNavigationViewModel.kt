package com.quasavik.androidapp.ui.viewModels

import androidx.activity.p_2
import androidx.lifecycle.z_2
import androidx.lifecycle.k
import base.BaseViewModel
import app.auth.bridge.BottomTab
import com.google.android.exoplayer2.j_2
import j7.k_2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.navigation2.NavigationType
import app.prefs.PreferencesProvider
import app.prefs.SessionManager
import tips.TipStateStore
import java.util.Stack

/**
 * Holds the selected bottom tab, the screens queued for it, and callbacks the hosting UI assigns.
 */
class BottomNavigationViewModel(
    private val sessionManager: SessionManager,
    private val videoPlayer: j_2,
    private val tipsUseCase: TipStateStore,
    private val preferencesProvider: PreferencesProvider
) : BaseViewModel() {
    val resultChannel = Channel<Boolean>(Channel.BUFFERED)
    val resultFlow = resultChannel.receiveAsFlow()

    val mutableTab = z_2<BottomTab>()
    val tabLiveData = mutableTab
    val navigationStack = arrayListOf<Pair<k_2, NavigationType>>()
    val navigationStackView = navigationStack
    var currentTab: BottomTab? = null
    val tabHistory = Stack<BottomTab>()
    var onUnauthorized: (() -> Unit)? = null
    var onBooleanChanged : ((boolean: Boolean) -> Unit)? = null
    var onReset : (() -> Unit)? = null
    var tipShownAction : (() -> Unit)? = null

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
            this.onUnauthorized?.invoke()
        }
    }

    private fun clearNavigationStack() {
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
    fun setTabAndScreens(tabs: BottomTab, qnaScreens: List<k_2>?) {
        videoPlayer.d()
        clearNavigationStack()
        mutableTab.k(tabs)
        updateCurrentTab(tabs)
        navigationStack.addAll(qnaScreens!!.map { it to NavigationType.NavigateTo })
    }

    fun switchTab(tab: BottomTab) {
        videoPlayer.d()
        clearNavigationStack()
        mutableTab.k(tab)
        updateCurrentTab(tab)
    }

    /**
     * Stored by enum name, so renaming a BottomTab constant changes the stored value.
     */
    fun saveStartTab(tab: BottomTab) {
        preferencesProvider.prefs.edit().putString("START_BOTTOM_NAV_TAB", tab.name).apply()
    }

    fun updateCurrentTab(tab: BottomTab) {
        p_2.j0("currentTab set:$tab , this:$this")
        this.currentTab = tab
    }
}
