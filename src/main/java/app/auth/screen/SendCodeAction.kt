/*
 * Resends the confirmation code when the resend link is tapped, and picks the request by the
 * screen type's ordinal. ConfirmEmail, Register and Login call the auth view model's sendCode.
 * CheckCode launches a SendAuthCodeRequest. BindPhone sends a profile code through the
 * activity-scoped profile view model. Every path observes its result and hands the handler a
 * ResendTimerAction built over the shared resend and countdown states.
 */
package app.auth.screen

import androidx.compose.runtime.MutableState
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsEvent
import app.feed2.logEvent
import app.feed2.observeResult
import app.result.NetworkResult
import app.requests.SendAuthCodeRequest
import app.requests.SendProfileCodeRequest
import app.util.launchRequest
import app.util.loadingLiveData
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.auth.screen.SavePhoneResultHandler as CodeSentHandler
import app.auth.screen.ResultCallbackLambda as StartTimerHandler
import app.auth.screen.BindPhoneResultHandler as ProfileCodeSentHandler

class SendCodeAction(
    private val owner: AuthFragment,
    private val resendState: MutableState<ResendState>,
    private val countdownSeconds: MutableState<String>
) : Function0<Unit> {

    override fun invoke() {
        val fragment = owner
        val phone = fragment.phoneNumber
        // Built up front so that each branch hands the same action to its result handler.
        val resendAction = ResendTimerAction(fragment, resendState, countdownSeconds)
        val type = fragment.screenType

        // Branches are chosen by the ScreenType ordinal
        when (type.ordinal) {
            // Ordinals 0 to 2 are ConfirmEmail, Register and Login, and only Register logs a
            // resend event. Any ordinal above 4 matches no branch and sends nothing.
            0, 1, 2 -> {
                when (type) {
                    ScreenType.Register -> logEvent(fragment, AnalyticsEvent.Auth.Register.ResendCode())
                    else -> {}
                }
                // The phone number read from the arguments is sent unchanged. CodeSentHandler
                // receives the timer action.
                observeResult(
                    fragment,
                    fragment.authViewModel.sendCode(phone),
                    false,
                    null,
                    CodeSentHandler(fragment, resendAction),
                    30
                )
            }

            // Ordinal 3 is CheckCode, which builds its own result LiveData instead of using a
            // view-model method.
            3 -> {
                val authVm = fragment.authViewModel
                // Starts as Loading(null) before the request is launched, and SendAuthCodeRequest
                // is given this LiveData to fill.
                val result = MutableLiveData<NetworkResult<Unit>>(NetworkResult.Loading(null))
                launchRequest(authVm, SendAuthCodeRequest(result, authVm, phone, null))
                observeResult(fragment, result, false, null, StartTimerHandler(resendAction), 30)
            }

            // Ordinal 4 is BindPhone. It logs a profile resend event, then sends the code through
            // the profile view model.
            4 -> {
                logEvent(fragment, AnalyticsEvent.Auth.Profile.ResendCode())
                // Reading .value resolves the view model at once, using the activity's store,
                // extras and factory. This requires the fragment to be attached.
                val profileVm = fragment.createViewModelLazy(
                    ProfileViewModel::class,
                    AuthFragmentStoreGetter(fragment),
                    AuthFragmentBackStackOwner(fragment),
                    AuthFragmentFactoryGetter(fragment)
                ).value
                val result = loadingLiveData()
                launchRequest(profileVm, SendProfileCodeRequest(result, profileVm, phone, null))
                observeResult(fragment, result, false, null, ProfileCodeSentHandler(fragment, resendAction), 30)
            }
        }
    }
}
