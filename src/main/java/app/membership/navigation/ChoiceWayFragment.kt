/*
 * Hosts the path-choice screen in a Compose view inside a base-fragment binding, with the bottom
 * bar hidden. On binding it reports sign-up and screen-shown events, launches the onboarding-shown
 * coroutine on the activity-scoped profile view model, and observes the result to clear isLoading.
 * Both view models are activity-scoped, so BecomeCreatorClickHandler, which reads them through
 * this fragment, works on the same instances the activity holds.
 */
package app.membership.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.fragment.ScreenConfig
import app.viewmodel.coroutines.OnboardingShowedCoroutine
import basefragment.BaseFragment
import com.quasavik.androidapp.databinding.BaseFragmentContentBinding
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import analytics.AnalyticsEvent
import app.viewmodel.ViewModelLauncher

class ChoiceWayFragment : BaseFragment<BaseFragmentContentBinding>() {

    companion object {
        const val defaultTab = 0
    }

    val profileViewModel: ProfileViewModel by activityViewModels()

    val bottomNavViewModel: BottomNavigationViewModel by activityViewModels()

    /**
     * Starts true, and the call's answer below clears it, success or failure. Until then the
     * spinner shows.
     */
    val isLoading = mutableStateOf(true)

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentContentBinding {
        return BaseFragmentContentBinding::inflate
    }

    override fun getUiConfig(): ScreenConfig {
        return ScreenConfig(showBottomNavigationBar = false)
    }

    override fun bindViews() {
        // When no sign-up method is recorded on the companion, the events report "email".
        val signUpMethod = ProfileViewModel.signUpMethod ?: "email"

        // All three events are posted before the network call is launched.
        postActionsToActivity(AnalyticsEvent.AppsFlyerEvent.EmailEvent(signUpMethod))
        postActionsToActivity(AnalyticsEvent.ClickEvent.EmailClick(signUpMethod))
        postActionsToActivity(AnalyticsEvent.ScreenEvent.Shown())

        val viewModel = profileViewModel
        // The result type is Unit because only the arrival of an answer matters here, not its
        // payload.
        val liveData = ViewModelLauncher.createResultLiveData<app.result.NetworkResult<Unit>>()
        ViewModelLauncher.launch(
            viewModel = viewModel,
            work = OnboardingShowedCoroutine(liveData, viewModel, null)
        )
        // Content is set at once and shows the spinner until the onboarding-shown call answers.
        binding.composeView.setContent {
            MembershipScreenContent(this@ChoiceWayFragment)()
        }
        observeLiveData(liveData, onSuccess = { _ ->
            isLoading.value = false
        }, onError = { isLoading.value = false })
    }

    override fun handleBackPress() {}
}
