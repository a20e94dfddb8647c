package app.welcome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.auth.AuthNavigation
import app.feed2.navigateTo
import app.feed2.openLink
import app.fragment.ScreenConfig
import app.navigation.Screen
import app.navigation.ScreenFactory
import app.screens.OpenFromTagScreen
import basefragment.BaseFragment
import com.quasavik.androidapp.databinding.BaseFragmentContentBinding
import ui.invite.InviteFragment

/** The welcome screen, the first screen when no one is signed in: sign up, log in, a promo code or the terms. */
class WelcomeFragment : BaseFragment<BaseFragmentContentBinding>() {

    override fun getUiConfig() = ScreenConfig(showBottomNavigationBar = false, isTransparentStatusBar = true)

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentContentBinding =
        BaseFragmentContentBinding::inflate

    override fun bindViews() {
        binding.composeView.setContent {
            welcomeScreen(
                openSignUp = { navigateTo(Screen.ScreenUtils.replaceScreen(AuthNavigation.signUp)) },
                openLogIn = { navigateTo(Screen.ScreenUtils.replaceScreen(AuthNavigation.login)) },
                // The invite screen as the sign-up sheet opens it (RegisterFlowSetupLambda): sign-up follows a good code.
                openPromocodeDialog = { navigateTo(Screen.ScreenUtils.replaceScreen(OpenFromTagScreen(InviteFragment.OpenSource.Register))) },
                openTerms = { openLink("https://company.example/app-terms", false) },
                onDebugMenuClick = {},
            )
        }
    }
}

/** The welcome screen's factory, as NavigationScreen and the suspended-account screen open it. */
object WelcomeScreen : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment = WelcomeFragment()
}
