/*
 * Starts social log-in for the chosen network. Google goes through GoogleSignInLauncher on the
 * main activity; every other type requests a log-in URL from an activity-scoped ProfileViewModel
 * and opens it through SocialLoginResultHandler once the result arrives.
 */
package app.auth.bridge

import analytics.AnalyticsEvent
import androidx.fragment.app.createViewModelLazy
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.flow.GoogleSignInLauncher
import app.share.SocialNetworkType
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class SocialNetworkSelectedHandler(
    private val fragment: BottomNavigationFragment
) : Function1<SocialNetworkType, Unit> {

    override fun invoke(socialNetworksType: SocialNetworkType) {

        if (socialNetworksType == SocialNetworkType.GOOGLE) {

            postActionsToActivity(
                fragment,
                AnalyticsEvent.AppsFlyerEvent.ClickAppsFlyerEvent.GoogleAppsFlyerClick()
            )

            // If no main activity is attached, Google sign-in is skipped silently, even though the
            // analytics event has already been posted.
            fragment.mainActivityOrNull
                ?.let { GoogleSignInLauncher.launchSignIn(it) }

            return
        }

        // The store, extras and factory all come from the host activity, so this resolves the
        // activity's shared ProfileViewModel; the lazy delegate creates it only when it is first
        // read.
        val profileViewModel by fragment.createViewModelLazy(
            ProfileViewModel::class,
            ActivityViewModelStoreLambda(fragment),
            FragmentViewModelStoreLambda2(fragment),
            FragmentViewModelFactoryLambda(fragment)
        )

        // Only Facebook posts an extra analytics event; other non-Google types go straight to the
        // URL request.
        if (socialNetworksType == SocialNetworkType.FACEBOOK) {
            postActionsToActivity(
                fragment,
                AnalyticsEvent.AppsFlyerEvent.ClickAppsFlyerEvent.FacebookAppsFlyerClick()
            )
        }

        observeLiveData(
            fragment,
            profileViewModel.getSocialLoginUrl(socialNetworksType),
            receiver = SocialLoginResultHandler(fragment)
        )
    }
}
