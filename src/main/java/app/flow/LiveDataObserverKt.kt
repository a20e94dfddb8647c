/*
 * Observes a LiveData of NetworkResult for MainActivity and turns each state into UI: progress
 * while loading, the caller's success callback on success, and screen changes, banners or
 * callbacks on failure. The observer lives as long as the given fragment's view lifecycle, or the
 * activity's when no fragment is passed. Some failure branches call observeState again, so one
 * failure can start a chain of requests whose results are handled the same way; an unconfirmed
 * email loads the profile, resends through recoverPassword, then opens the confirm screen.
 * observeDefaults only forwards to observeState with its default flags.
 */
package app.flow

import androidx.activity.p_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.auth.screen.AuthScreen
import app.navigation2.NavigationType
import app.result.NetworkResult
import app.screens.EmailOrPhoneNavigator
import app.screens.TechScreen
import app.screens.UnavailableScreens
import app.tech.TechAction
import app.tech.TechScreenType
import app.user.UserResponse
import app.viewmodel.ViewModelLauncher
import app.viewmodel.coroutines.LogoutCoroutine
import basefragment.BaseFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import com.quasavik.androidapp.ui.viewModels.AuthViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import java.net.UnknownHostException

/**
 * Puts the fixed "followLiveData " prefix in front of every trace message from this file.
 */
private fun logFollow(message: String) {
    p_2.j0("followLiveData $message")
}

/**
 * Flags steer only some branches: doOnLoad only decides whether Loading shows progress,
 * showErrorBanner is read only for an unhandled unconfirmed email and for ApiCustomFailure, and
 * failureAction runs for ThrowableFailure, that unhandled email case and ApiCustomFailure, but not
 * for blocked users, token failures or ErrorFailure.
 */
internal fun <V> MainActivity.observeState(
    liveData: LiveData<NetworkResult<V>>,
    navigator: BaseFragment<*>? = null,
    doOnLoad: Boolean = true,
    showErrorBanner: Boolean = true,
    failureAction: ((NetworkResult.Failure<*>) -> Unit)? = null,
    handleUnconfirmedEmail: Boolean = true,
    successAction: (NetworkResult.Success<V>) -> Unit,
) {
    val activity = this
    logFollow("start observe first live data")
    // A fragment's view lifecycle removes the observer when that view goes away; otherwise it
    // stays until the activity is destroyed.
    val owner = navigator?.getViewLifecycleOwner() ?: activity
    // Runs for every emitted state, including the latest value already held when the owner becomes
    // active.
    liveData.observe(owner) { state ->
        logFollow("STATE CHANGED:$state")

        // Returns early, so progress stays on until a later Success or Failure turns it off; with
        // doOnLoad false it is never shown but is still turned off later.
        if (state is NetworkResult.Loading) {
            logFollow("observe first live data::doOnLoad")
            if (doOnLoad) activity.showProgress(true)
            return@observe
        }

        if (state is NetworkResult.Success) {
            logFollow("observe first live data::successAction state.result:$state")
            // Progress is hidden before successAction, so a callback that starts another
            // observeState can show its own progress again.
            activity.showProgress(false)
            successAction(state)
            return@observe
        }

        if (state is NetworkResult.Failure<*>) {
            // Every failure turns progress off before any branch runs.
            activity.showProgress(false)
            when (state) {
                is NetworkResult.Failure.ThrowableFailure -> {
                    logFollow("state.asFailure() is ApiResult.Failure.Error:$state")

                    // The callback runs before the navigation below, for both kinds of throwable.
                    failureAction?.invoke(state)

                    // UnknownHostException, a failed host name lookup, leads to the NoInternet
                    // screen; any other throwable gets the retry screen with the ContactSupport
                    // action.
                    if (state.error is UnknownHostException) {
                        activity.navigate(
                            k7.e.a_2.a(
                                TechScreen(TechScreenType.NoInternet, true)
                            )
                        )
                    } else {
                        activity.navigate(
                            k7.e.a_2.a(
                                TechScreen(TechScreenType.ApiProblem.ApiProblemWithRetry(TechAction.ContactSupport), true)
                            )
                        )
                    }
                }

                is NetworkResult.Failure.ApiFailure -> {
                    val failure: NetworkResult.Failure.ApiFailure = state
                    logFollow("is ApiResult.Failure.HttpsError:$failure")

                    when (failure) {
                        is NetworkResult.Failure.ApiFailure.ApiTokenRefreshNeededFailure -> {
                            // This failure must be dealt with before it reaches the observer; if
                            // it does arrive, the observer throws.
                            throw Exception("обрабатывается не здесь")
                        }

                        is NetworkResult.Failure.ApiFailure.ApiEmailNotConfirmedFailure -> {
                            if (handleUnconfirmedEmail) {
                                // ViewModelLazy builds AuthViewModel only when value is read,
                                // which here happens inside the profile success callback.
                                val authViewModel = ViewModelLazy(
                                    AuthViewModel::class,
                                    ComponentStoreProvider(activity),
                                    ComponentFactoryProvider(activity),
                                    ComponentExtrasProvider(activity)
                                )
                                // Both view models come from the activity's store, factory and
                                // extras, so both are scoped to the activity and not to the
                                // fragment.
                                val profileViewModel = ViewModelProvider(
                                    activity.viewModelStore,
                                    activity.defaultViewModelProviderFactory,
                                    activity.defaultViewModelCreationExtras
                                )[ProfileViewModel::class.java]

                                // Load the user, resend the confirmation and open the confirm screen
                                activity.observeState<UserResponse>(
                                    liveData = profileViewModel.getMyUserProfileLiveData(),
                                    navigator = navigator,
                                    successAction = { user ->
                                        activity.observeState(
                                            authViewModel.value.recoverPassword(
                                                user.data.email ?: ""
                                            ),
                                            navigator = navigator,
                                            successAction = { response ->
                                                activity.showStatus(
                                                    messageType = 1,
                                                    message = response.data.message
                                                )
                                                activity.navigate(
                                                    EmailOrPhoneNavigator.create(
                                                        openFrom = AuthScreen.ScreenType.ConfirmEmail,
                                                        emailOrPhone = user.data.email ?: "",
                                                    )
                                                )
                                            })
                                    }
                                )
                            } else {
                                // When the caller handles unconfirmed email itself, the banner
                                // uses the same type 3 as the other error banners here, and the
                                // callback gets the original failure.
                                if (showErrorBanner) activity.showStatus(
                                    messageType = 3,
                                    message = failure.errorMessage
                                )

                                failureAction?.invoke(state)
                            }
                        }

                        is NetworkResult.Failure.ApiFailure.UserBlockedFailure -> {
                            // A blocked user only sees the unavailable screen: no banner and no
                            // failureAction.
                            activity.navigate(k7.e.a_2.a(UnavailableScreens.UNAVAILABLE))
                        }

                        is NetworkResult.Failure.ApiFailure.ApiCustomFailure -> {
                            val apiFailure = failure

                            // Codes of 500 and up also open a screen before the banner; for
                            // example 504 replaces the whole stack with the retry screen carrying
                            // OpenUpdate, 503 pushes the ContactSupport screen on the current tab,
                            // and 404 opens nothing.
                            val isServerException = apiFailure.apiError.code >= 500
                            if (isServerException) {
                                if (apiFailure.apiError.code == 504) {
                                    // NewRootScreen clears the current tab and starts over on the
                                    // global router, as executeCommand shows.
                                    activity.navigate(
                                        k7.e.a_2.a(
                                            TechScreen(
                                                TechScreenType.ApiProblem.ApiProblemWithRetry(
                                                    TechAction.OpenUpdate
                                                ),
                                                true
                                            )
                                        ),
                                        command = NavigationType.NewRootScreen
                                    )
                                } else {
                                    activity.navigate(
                                        k7.e.a_2.a(
                                            TechScreen(
                                                TechScreenType.ApiProblem.ApiProblemWithRetry(
                                                    TechAction.ContactSupport
                                                ),
                                                true
                                            )
                                        )
                                    )
                                }
                            }
                            // The banner and failureAction run for every code, after any
                            // navigation above.
                            if (showErrorBanner) {
                                logFollow("showErrorBanner:${apiFailure.errorMessage}")
                                activity.showStatus(3, apiFailure.errorMessage)
                            }
                            failureAction?.invoke(apiFailure)
                        }

                        is NetworkResult.Failure.ApiFailure.ApiTokenRefreshFailure -> {
                            // Log out and restart when the token cannot be refreshed
                            with(activity.getProfileViewModel()) {
                                // Same steps as refreshProfile(false) but observed with this
                                // call's navigator: log out into a fresh LiveData, then on success
                                // sign out of Google and restart the activity.
                                val response = ViewModelLauncher.createLiveData<NetworkResult<Any?>>()
                                ViewModelLauncher.launch(this, LogoutCoroutine(this, false, response, null))
                                observeState(
                                    liveData = response,
                                    navigator = navigator,
                                    successAction = {
                                        GoogleSignInLauncher.signOut(activity)
                                        activity.restartActivity()
                                    }
                                )
                            }
                        }

                        else -> Unit
                    }
                }

                is NetworkResult.Failure.ErrorFailure -> {
                    // ErrorFailure always shows the captcha error text with type 3, whatever
                    // showErrorBanner says, and never calls failureAction.
                    activity.showStatus(
                        3,
                        activity.applicationContext?.getString(R.string.captha_error_text)
                    )
                }
            }
        }
    }
}

/** [observeState] with its defaults, for as long as the activity lives: [onError] on a failure, [onSuccess] on success. */
internal fun <V> observeDefaults(
    lifecycle: MainActivity,
    state: LiveData<NetworkResult<V>>,
    onError: (NetworkResult.Failure<*>) -> Unit,
    onSuccess: (NetworkResult.Success<V>) -> Unit,
) = lifecycle.observeState(state, failureAction = onError, successAction = onSuccess)
