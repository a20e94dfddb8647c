/*
 * Hosts the suspended-account screen in a fragment whose binding holds two Compose views: the
 * content view shows AccountSuspendedContent and the bottom bar shows one button. The terms
 * callback calls openInCustomTabs, and the contact callback calls equipStripeWithEmail with a
 * subject from a string resource and an empty body. The button's click handler chooses between
 * restarting through the host activity and replacing the screen stack with a new root. That choice
 * depends on a session check and on BooleanDefaults.performanceStatus, and the bottom navigation
 * bar is hidden for this screen.
 */
package app.ui.suspended

import android.view.LayoutInflater
import android.view.ViewGroup
import app.country.CountrySelectionScreen
import app.di.BooleanDefaults
import app.flow.refreshProfile
import app.fragment.ScreenConfig
import app.navigation.Screen.ScreenUtils
import app.feed2.sendEmail as equipStripeWithEmail
import app.feed2.navigateTo
import app.feed2.openLink as openInCustomTabs
import app.navigation2.NavigationType
import app.prefs.SessionManager
import app.resources.StringResource
import app.ui.state.ActiveState
import app.welcome.WelcomeScreen
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentContentBottomBarBinding
import cu.k_2
import javax.inject.Inject
import app.content.Button
import basefragment.BaseFragment

class SuspendedFragment : BaseFragment<BaseFragmentContentBottomBarBinding>() {
    /**
     * This field must be injected before the bottom button is tapped, because reading an unset
     * lateinit property throws.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentContentBottomBarBinding =
        BaseFragmentContentBottomBarBinding::inflate

    /**
     * The two views get their content independently, so either one can change without affecting
     * the other.
     */
    override fun bindViews() {

        binding.contentComposeView.setContent {

            AccountSuspendedContent(
                onTermsClick = {
                    openInCustomTabs("https://company.example/app-terms", false)
                },
                onSendMessageClick = {
                    equipStripeWithEmail(title = context?.getString(R.string.suspend_issue) ?: "", text = "")
                }
            )

        }

        binding.bottomBarComposeView.setContent {

            Button(
                text = StringResource.fromRes(R.string.back_to_main_page),
                onClick = {
                    when {
                        // With a stored access token, the session ends and the app restarts
                        // (refreshProfile). Otherwise a new root screen is opened.
                        k_2.n(sessionManager.getAccessToken()) -> {
                            requireHostActivity().refreshProfile(false)
                        }
                        else -> navigateTo(
                            when (BooleanDefaults.performanceStatus) {
                                true  -> ScreenUtils.replaceScreen(WelcomeScreen)
                                false -> ScreenUtils.replaceScreen(CountrySelectionScreen)
                            },
                            type = NavigationType.NewRootScreen
                        )
                    }
                },
                initialState = ActiveState.ACTIVE,
            )

        }

    }

    fun setupListeners() {}

    override fun getUiConfig() = ScreenConfig(showBottomNavigationBar = false)
}
