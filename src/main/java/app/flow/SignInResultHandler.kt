/*
 * Turns a fetched token into a login. It gets the activity's AuthViewModel, starts GoogleSdkLogin
 * with a fresh state LiveData and observes that state. A failure records a failed login click. A
 * success records a successful click and a completion event, then navigates to PostLogin as a new
 * root screen.
 */
package app.flow

import android.accounts.Account
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEvent
import analytics.eventParamsOf as paramsOf
import app.destinations.Destinations
import app.navigation.Screen
import app.auth.AccessTokenResponse
import app.navigation2.NavigationType
import app.result.NetworkResult
import app.viewmodel.coroutines.GoogleSdkLogin
import app.viewmodel.ViewModelLauncher
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import com.quasavik.androidapp.ui.viewModels.AuthViewModel

class SignInResultHandler(
    private val account: GoogleSignInAccount,
    private val activity: MainActivity
) : Function1<String?, Unit> {
    override operator fun invoke(token: String?) {
        // A null token ends the call before anything is logged or launched.
        if (token == null) return
        androidx.activity.p_2.j0("handleSignInResult token:[hidden]")
        // The server auth code and id token are written as "[hidden]" in this text, not as their
        // values.
        androidx.activity.p_2.j0(
            "handleSignInResult Success:${account.email?.let { Account(it, "com.google") }}, displayName:${account.displayName}" +
            " , givenName:${account.givenName} , familyName:${account.familyName}" +
            " ,serverAuthCode:[hidden] , email:${account.email}" +
            " , id:${account.id} , idToken:[hidden]"
        )

        val factory = activity.defaultViewModelProviderFactory
        val store = activity.viewModelStore
        // Using the activity's own store returns the AuthViewModel the activity already holds, if
        // one exists.
        val viewModel = ViewModelProvider(store, factory, activity.defaultViewModelCreationExtras)
            .get(AuthViewModel::class.java)
        // The state starts as Loading(null), so observers see loading until GoogleSdkLogin writes
        // a result.
        val state = MutableLiveData<NetworkResult<AccessTokenResponse>>(NetworkResult.Loading(null))
        // A missing given or family name is passed as an empty string.
        val googleSdkLogin = GoogleSdkLogin(
            state,
            viewModel,
            account.givenName ?: "",
            account.familyName ?: "",
            token,
            null
        )
        ViewModelLauncher.launch(viewModel, googleSdkLogin)
        // The activity serves as the lifecycle owner for this observation.
        observeDefaults(
            lifecycle = activity,
            state = state,
            onError = { failure: NetworkResult.Failure<*> ->
                val result = AnalyticsEvent.ClickEvent.AuthClicks.ResultClick(
                    paramsOf("result", false),
                    "click_gl_login",
                    "log_in"
                )
                activity.trackEvent(result)
            },
            onSuccess = {
                val result = AnalyticsEvent.ClickEvent.AuthClicks.ResultClick(
                    paramsOf("result", true),
                    "click_gl_login",
                    "log_in"
                )
                activity.trackEvent(result)
                activity.trackEvent(AnalyticsEvent.AppsFlyerEvent.CompleteLoginEvent("google"))
                activity.navigate(
                    screen = Screen.ScreenUtils.replaceScreen(Destinations.PostLogin),
                    command = NavigationType.GlobalNewRootScreen
                )
            }
        )
    }
}
