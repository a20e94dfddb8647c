/*
 * Base for a bottom-navigation tab that hosts its own child fragments, navigated through a
 * Cicerone router that the main activity keeps per BottomTab key. The tab's navigator is attached
 * in onScreenResumed and removed in onDestroyView. bindViews opens the tab's start screen only
 * when the child container is empty. When the tab defines no start screen, it falls back to
 * ProfileStateObserver. Back presses go to the child stack, and keyboard changes go to the visible
 * child.
 */
package app.fragment

import androidx.viewbinding.ViewBinding

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.quasavik.androidapp.R

import kotlinx.coroutines.launch

import app.auth.bridge.BottomTab
import app.viewmodel.coroutines.sendExitFromAppEventCoroutine
import basefragment.BaseFragment

abstract class BaseContainerFragment<T : ViewBinding> : BaseFragment<T>() {
    abstract fun initContent()
    abstract fun getScreenKey(): BottomTab
    /**
     * Removing the navigator stops the router from committing into this destroyed view;
     * onScreenResumed sets it again.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        getNavigatorHolder().getNavigatorHolder().removeNavigator()
    }
    /**
     * At the container root (empty child back stack), back clears the screens queued for a tab and
     * sends the exit event instead of popping.
     */
    final override fun handleBackPress() {
        if (!isStartFragmentShown()) {
            super.handleBackPress()
        } else {
            val model = mainActivity.bottomNavigationViewModel
            model.clearPendingScreens()
            model.launch { sendExitFromAppEventCoroutine(model) }
        }
    }
    final override fun bindViews() {
        // Skipped when the container already holds a fragment, for example one the child manager
        // restored, so the start screen is not opened twice; initContent runs either way.
        if (childFragmentManager.findFragmentById(R.id.fragmentContainer) == null)
            if (getScreenKey().startScreen == null)
                openProfileScreen()
            else
                getNavigatorHolder().router.newRootScreen(getScreenKey().startScreen!!)
        initContent()
    }
    final override fun onKeyboardVisibilityChange(isVisible: Boolean) {
        logMessage("onKeyboardVisibilityChange :$isVisible, getCurrentFragment:${getCurrentFragment()}")
        this.getCurrentFragment()?.onKeyboardVisibilityChange(isVisible)
    }
    final override fun onScreenResumed() {
        getNavigatorHolder().getNavigatorHolder().setNavigator(navigator)
    }
    /**
     * Created on first use and then reused; it commits into R.id.fragmentContainer of the child
     * manager, the same container bindViews checks.
     */
    val navigator by lazy { AppNavigator(mainActivity, R.id.fragmentContainer, childFragmentManager) }


    /**
     * The first child that is not hidden; null when none is visible or that child is not a
     * BaseFragment.
     */
    fun getCurrentFragment() = childFragmentManager.fragments.firstOrNull{ !it.isHidden }?.let { it as? BaseFragment<*> }
    fun getNavigatorHolder(): Cicerone<Router> = mainActivity.localCiceroneHolder.getCicerone(getScreenKey())
    /**
     * True whenever the child back stack is empty, even if child fragments exist; handleBackPress
     * relies on this.
     */
    fun isStartFragmentShown(): Boolean {
        logMessage("isCurrentFragmentEqualsStartFragment:currentFragment:${childFragmentManager.fragments.size},backStackEntryCount:${childFragmentManager.backStackEntryCount}")
        return childFragmentManager.backStackEntryCount == 0
    }

    private fun openProfileScreen(){
        logMessage("openProfileScreen")
        // Observed with the view lifecycle, so observation stops when the view is destroyed; each
        // bindViews call on an empty container adds a new observer.
        mainActivity.userViewModel.getMyUserProfileLiveData().observe(viewLifecycleOwner, ProfileStateObserver(this))
    }

    fun logMessage(message: String) {
        androidx.activity.p_2.j0("BaseContainerFragment TEXT:$message")
    }
}
