/*
 * Reacts to a tap on a social sign-in button. It first posts a click analytics event that depends
 * on the fragment's authStep. It then starts the provider's login. Google goes straight to
 * launchSignIn on mainActivity. Every other type posts its own tracking event where one exists,
 * then observes profileViewModel.loginLiveData. A successful result is passed to
 * ProfileSuccessHandler, which opens the returned URL.
 */
package app.profile8

import analytics.AnalyticsEvent
import androidx.fragment.app.createViewModelLazy
import app.auth2.BaseToolbarFragment
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.flow.GoogleSignInLauncher.launchSignIn
import app.share.SocialNetworkType
import app.util.normalize
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ProfileTypeClickHandler(
    private val authRepository: BaseToolbarFragment
) : (SocialNetworkType) -> Unit {

    override fun invoke(type: SocialNetworkType) {
        authRepository.apply {
            // The event name joins three parts. For SIGN_UP it is "click_", then the normalized
            // analyticsName, then "_signup", in category sign_up. LOG_IN builds the "_login" form
            // in log_in. Any other step posts nothing.
            when (authStep) {
                BaseToolbarFragment.AuthStep.SIGN_UP ->
                    AnalyticsEvent.ClickEvent.CategoryClickEvent(
                        "click_" + type.analyticsName.normalize() + "_signup",
                        "sign_up"
                    ).run { postActionsToActivity(this) }

                BaseToolbarFragment.AuthStep.LOG_IN ->
                    AnalyticsEvent.ClickEvent.CategoryClickEvent(
                        "click_" + type.analyticsName.normalize() + "_login",
                        "log_in"
                    ).run { postActionsToActivity(this) }

                else -> {}
            }

            when (type) {
                SocialNetworkType.GOOGLE -> {
                    AnalyticsEvent.AppsFlyerEvent.ClickAppsFlyerEvent.GoogleAppsFlyerClick()
                        .run { postActionsToActivity(this) }

                    launchSignIn(mainActivity)
                }

                else -> {
                    // The three providers point at the activity's store, extras and factory. So
                    // the ProfileViewModel is activity-scoped and reused across fragments. The by
                    // delegate creates it only on first access inside observeLiveData.
                    val profileViewModel by createViewModelLazy(
                        ProfileViewModel::class,
                        FragmentViewModelStoreProvider(this),
                        FragmentViewModelProvider(this),
                        FragmentViewModelFactoryProvider(this)
                    )

                    // Only Facebook has an extra tracking event. Other non-Google types skip
                    // straight to observing the login.
                    when (type) {
                        SocialNetworkType.FACEBOOK ->
                            AnalyticsEvent.AppsFlyerEvent.ClickAppsFlyerEvent.FacebookAppsFlyerClick()
                                .run { postActionsToActivity(this) }

                        else -> {}
                    }

                    // With handleFailure false, failures are left to observeLiveData's own
                    // behavior rather than a callback here.
                    observeLiveData(
                        profileViewModel.loginLiveData(type),
                        handleFailure = false,
                        onSuccess = ProfileSuccessHandler(this)
                    )
                }
            }
        }
    }

}
