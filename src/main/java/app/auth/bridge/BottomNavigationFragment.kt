/*
 * Runs the main screen's bottom bar. Each tab's fragment is added once to the child fragment
 * manager under its screen key, and after that it is only hidden or shown, so a tab keeps its
 * state while another tab is visible. bindViews wires the bar's listener, picks the start tab from
 * preferences on the first binding, and hands BottomNavigationViewModel the callbacks it uses to
 * reset or select tabs, show tips or change the bar's visibility. selectTab switches tabs and
 * records the chosen tab in that view model at its end. Back presses, foreground and background
 * changes and visibility changes reach only the tab that is not hidden.
 */
package app.auth.bridge

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import app.feed2.observeLiveData
import app.feed2.showDialogSafely
import app.flow.InputMethodHelper
import app.fragment.BaseContainerFragment
import app.prefs.SessionManager
import app.ui.fragments2.BaseBindingFragment as BindingFragment
import basefragment.BaseFragment
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem
import com.github.terrakok.cicerone.Router
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.quasavik.androidapp.App
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BottomNavigationBinding
import com.quasavik.androidapp.ui.viewModels.AuthViewModel
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import com.quasavik.androidapp.ui.viewModels.InviteViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import formatter.ProfileNameFormatter
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

// Hosts the bottom navigation bar and switches between the tab fragments kept in the child fragment manager.
class BottomNavigationFragment : BindingFragment<BottomNavigationBinding>(){
    val profileViewModel: ProfileViewModel by activityViewModels()
    val videoPlayerViewModel: VideoPlayerViewModel by activityViewModels()
    val bottomNavigationViewModel:BottomNavigationViewModel by activityViewModels()
    /**
     * True until the first bindViews of this instance finishes the start-tab setup; when the view
     * is created again later, adding tabs and picking the start tab are skipped.
     */
    var startTabPending:Boolean = true
    var hasRefreshed = false
    // The first tab fragment that is not hidden.
    val currentTabFragment: BaseFragment<*>?
        get() = childFragmentManager.fragments.firstOrNull { !it.isHidden } as? BaseFragment<*>
    /**
     * Holds the sign-up sheet shown to a logged-out user; it is only assigned when the user is not
     * logged in.
     */
    var tabRouter: ComposeBottomSheet? = null

    /**
     * Puts the bar into tip mode: every menu item is disabled, the bar background and text colours
     * change, and for the RalteNix tab the item view at the tab's ordinal gets its own background.
     * Any exception, including one from the !! when there is no context, is caught and ends the
     * styling at the point where it stopped.
     */
    private fun showTip(tab: BottomTab?) {
        androidx.activity.p_2.j0("BottomNavigationFragment tips showTip tab:$tab")
        try {
            val binding = binding
            binding.divider.visibility = View.GONE
            binding
                .bottomNavigation.setBackgroundResource(R.drawable.rectangle_shape_c191a32)
            binding
                .bottomNavigation.menu
                .let {
                    (0 until it.size()).map {ind ->
                        it.getItem(ind).setEnabled(false)
                    }
                }
            // ColorStateList takes the first state set that matches, so checked items get the
            // yellow colour at index 0 and all other items get the tip colour at index 1.
            val colorStates: Array<IntArray> = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked))
            val intArray = IntArray(colorStates.size)
            intArray[0] = context?.let { ContextCompat.getColor(it, R.color.auth_base_yellow) }!!
            intArray[1] = context?.let { ContextCompat.getColor(it, R.color.bottom_tip) }!!
            val pList =  ColorStateList(
                colorStates,
                intArray
            )

            binding.bottomNavigation.itemTextColor = pList

            // The child index in the menu view comes from the enum ordinal, so the menu order must
            // match BottomTab's declaration order.
            if (tab == (BottomTab.RalteNix))
                (binding
                    .bottomNavigation.getChildAt(0) as BottomNavigationMenuView)
                    .getChildAt(tab.ordinal)
                    .setBackgroundResource(R.drawable.rectangle_shape_r8_c191a32)
        }catch (e:Exception){}

    }
     /**
      * Runs once per fragment creation, not once per view. For a logged-in user it refreshes the
      * discover list and invalidates its loader, reloads the user's own profile and connects the
      * socket.
      */
     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (bottomNavigationViewModel.isLoggedIn()) {
            fun refreshAllViewModels(){
                androidx.activity.p_2.j0("refreshAllViewModels")

                val discoverViewModel by activityViewModels<DiscoverViewModel>()
                discoverViewModel.refresh()
                discoverViewModel.loader?.invalidate()

                profileViewModel.refreshMyUserProfile{}
                activityViewModels<AuthViewModel>().value.connectSocket()
            }
            refreshAllViewModels()
        }
    }

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BottomNavigationBinding =
        BottomNavigationBinding::inflate

    /**
     * The visible tab alone handles back; when no tab is visible, nothing happens.
     */
    override fun handleBackPress() {
        androidx.activity.p_2.j0("BottomNavigationFragment onBackPressed")
        currentTabFragment?.handleBackPress()
    }

    /**
     * Runs on each view creation. Only the start-tab block depends on startTabPending; every other
     * step here is redone each time.
     */
    override fun bindViews() {
        androidx.activity.p_2.j0("BottomNavigationFragment onCreateView")
        mainActivityOrNull?.let { ProfileNameFormatter.setup(it) }

        // Called only inside the startTabPending block below, so this profile observer is
        // registered on the first binding only.
        val mainScreenHandler : () -> Unit = {
            observeLiveData(profileViewModel.getMyUserProfileLiveData(), false, source = null, successAction = ConfirmationDialogHandler(this))
        }
        // A null tint lets the icons draw with their own colours in every state.
        binding.bottomNavigation.itemIconTintList = null
        // The listener runs before the bar updates selectedItemId, so an equal id means the shown
        // tab was tapped again: with tab A selected, tapping A gives isReselected true. Returning
        // true lets the bar mark the item as selected.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            selectTab(
                BottomTab.fromId(item.itemId),
                isReselected = item.itemId == binding.bottomNavigation.selectedItemId
            )
            true
        }

        if (startTabPending) {
            // A fragment the system re-creates (a turn) has its tab fragments and the bar's selection restored.
            val restored = childFragmentManager.fragments.isNotEmpty()
            // On a fresh start each tab is selected in enum order. Each call adds that tab's
            // fragment and hides the previous one, so all tab fragments exist and only the last
            // one is shown until the start tab is selected below.
            if (!restored) BottomTab.entries.forEach {
                selectTab(it,false)
            }
            mainScreenHandler()
            val startingTab : String? = bottomNavigationViewModel.prefsHolder.get()
                .getString("START_BOTTOM_NAV_TAB", BottomTab.DEFAULT.name
                )
            // A missing key falls back to BottomTab.DEFAULT; a stored name that matches no tab
            // throws IllegalStateException.
            val startTab = BottomTab.entries.firstOrNull { it.name == startingTab } ?: error("no such tab")
            // Setting selectedItemId runs the listener above, which shows the start tab; a
            // restored fragment keeps the selection that was restored with it.
            if (!restored) binding.bottomNavigation.selectedItemId = startTab.tabId
            startTabPending = false
        }
        // These observers use viewLifecycleOwner, so each new view registers them again and the
        // old ones end with the old view.
        bottomNavigationViewModel.selectedTab.observe(viewLifecycleOwner, SelectedTabObserver(this))

        // eventCallback holds a single callback, so each binding replaces the previous one.
        profileViewModel.eventCallback = TabBadgeObserver(this)

        mainActivityOrNull?.run {
            bottomNavigationVisibilityLiveData
                ?.observe(viewLifecycleOwner, BottomNavigationVisibilityObserver(this@BottomNavigationFragment))
        }

        val inviteViewModelLazy = activityViewModels<InviteViewModel>()

        // A saved promo code is applied only for a logged-in user; when no code is saved, nothing
        // is sent.
        val promoCode = inviteViewModelLazy.value.promoPreferences.preferences.getString("promo_code", null)
        SessionManager.log("getPromoCode $promoCode")
        if (promoCode != null && bottomNavigationViewModel.isLoggedIn()) {
            observeLiveData(
                inviteViewModelLazy.value.applyInviteCode(promoCode),
                false,
                source = InviteViewModelObserver(inviteViewModelLazy),
                successAction = InviteCodeAppliedObserver(this, inviteViewModelLazy)
            )
        }

        mainActivityOrNull?.run {
            // The activity's current intent is routed on every binding, not only the first one.
            deepLinkRouter.route(intent)
        }

        // The view model keeps these callbacks, each of which refers to this fragment, and they
        // are set again on every binding.
        bottomNavigationViewModel.showTips = { tab -> showTip(tab)
        }

        bottomNavigationViewModel.resetTabAction = ResetTabAction(this)

        bottomNavigationViewModel.selectRalteNixTabAction = SelectRalteNixAction(this)

        bottomNavigationViewModel.errorDismissAction = ErrorDismissAction(this)

        // A logged-out user gets the sign-up sheet over the tabs, and each of its actions receives
        // this fragment.
        if (!bottomNavigationViewModel.isLoggedIn()) {
            val signUpSheet = ComposeBottomSheet(SheetItem.SignUpSheet(
                onSignUpClick = ScreenStackSetupLambda(this),
                onLogInClick = ModalStackSetupLambda(this),
                onHavePromoCodeClick = RegisterFlowSetupLambda(this),
                onAuthBySocialNetworkClick = SocialNetworkSelectedHandler(this),
                onOpenDebugMenu = ProfileScreenSetupLambda(this)), null)
            tabRouter = signUpSheet
            showDialogSafely(signUpSheet)
        }
        bottomNavigationViewModel.visibilitySetter = BottomNavigationVisibilitySetter(this)
        // Launched in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ObserveExitFromAppCoroutine.observeExitFromApp(this@BottomNavigationFragment) }
        viewLifecycleOwner.lifecycleScope.launch {

            // The first two values are dropped, so only later changes take effect. True pauses
            // playback and tells the visible tab it is hidden; false tells that tab it is visible
            // again and refreshes auth.
            App.getInstance().appStateHolder.isApplicationInBackgroundFlow.drop(2).collect {
                if (it){
                    videoPlayerViewModel.pausePlayback()
                    currentTabFragment?.onUserVisibilityChanged(false)
                } else {

                    currentTabFragment?.onUserVisibilityChanged(true)
                    refreshAuth()
                }
            }
        }
        }

    /**
     * Back in the foreground: a logged-in user's profile is loaded again, which refreshes an expired access
     * token; a session that can't be refreshed ends in logout through the profile's observer (bindViews).
     */
    private fun refreshAuth() {
        if (bottomNavigationViewModel.isLoggedIn()) profileViewModel.refreshMyUserProfile {}
    }

    /**
     * Forwarded only to the visible tab.
     */
    override fun onUserVisibilityChanged(visible: Boolean) {
        currentTabFragment?.onUserVisibilityChanged(visible)
    }

    /**
     * Brings the view model's current tab back in line with the bar's selection when the screen
     * resumes.
     */
    override fun onScreenResumed() {
        val itemId = binding.bottomNavigation.selectedItemId
        val tab = BottomTab.fromId(itemId)
        bottomNavigationViewModel.setCurrentTab(tab)
    }

    /**
     * Hides the keyboard, then switches the child fragments. Reselecting a container tab first
     * either refreshes its start screen or returns its stack to the root. Reselecting the shown
     * tab hides and shows the same fragment in one transaction, so that fragment stays visible.
     */
    fun selectTab(tab: BottomTab, isReselected: Boolean) {
        mainActivityOrNull?.let { InputMethodHelper.hideKeyboard(it) }
        val fragmentManager = childFragmentManager
        val screen = tab.icon
        // Fragments are tagged with their screen key and added only when no fragment has that tag,
        // so each tab has at most one fragment.
        val newFragment = fragmentManager.findFragmentByTag(screen.screenKey)
        val currentFragment = currentTabFragment

        if (currentFragment is BaseContainerFragment && isReselected) {
            currentFragment.logMessage("reselectTab tab:${currentFragment.getScreenKey()}")
            if (currentFragment.isStartFragmentShown()) {
                // Tab order: discover, response feed, connections, profile.
                when (currentFragment.getScreenKey().ordinal) {
                    0 -> currentFragment.activityViewModels<DiscoverViewModel>().value
                        .onRefresh?.invoke()
                    1 -> currentFragment.activityViewModels<RalteNixViewModel>().value
                        .refreshCallback?.invoke()
                    2 -> currentFragment.activityViewModels<ConnectionsViewModel>().value
                        .onRefresh?.invoke()
                    3 -> currentFragment.activityViewModels<ProfileViewModel>().value
                        .refreshAction?.invoke()
                }
            } else {
                try {
                    val router: Router = currentFragment.getNavigatorHolder().router
                    // backTo(null) returns the tab's router to its root screen. An
                    // IllegalStateException from these two calls is dropped, and the tab stays
                    // where it was.
                    router.backTo(null)
                } catch (e: IllegalStateException) {
                }
            }
        }
        androidx.activity.p_2.j0(
            "selectTab tab:$tab, isReselected:$isReselected , currentFragment:$currentFragment, newFragment:$newFragment "
        )
        // commitNow applies the change before it returns, so currentTabFragment already sees the
        // new tab right afterwards; allowStateLoss lets the switch run after the state has been
        // saved.
        childFragmentManager.commitNow(allowStateLoss = true) {

            if (newFragment == null)
                add(R.id.fragmentContainer, screen.createFragment(childFragmentManager.fragmentFactory), screen.screenKey)

            if (currentFragment != null)
                hide(currentFragment)

            if (newFragment != null) {
                show(newFragment)
            }
        }
        if (newFragment is BaseContainerFragment<*>) {
            newFragment.getCurrentFragment()?.let { androidx.activity.p_2.t(it) }
        }
        // Set after every switch, including each call in the fresh-start loop, so the last call
        // decides the value.
        bottomNavigationViewModel.setCurrentTab(tab)
    }
    companion object {
        const val FIRST_TAB_INDEX = 0

        /** Tip mode for tab (none for null); for the actions the view model holds. */
        fun showTip(fragment: BottomNavigationFragment, tab: BottomTab?) = fragment.showTip(tab)
    }
}
