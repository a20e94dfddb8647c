/*
 * Reacts to a successful registration in three steps: it logs a positive continue-signup result,
 * turns off the activity's loading indicator, and then posts the sign-up completed event. The
 * success payload is never read.
 */
package app.signup

import analytics.AnalyticsEvent.ClickEvent
import analytics.eventParamsOf
import app.feed2.postActionsToActivity
import app.result.NetworkResult

internal class RegisterResponseHandler(private val viewModel: SignUpFragment) :
    (NetworkResult.Success<*>) -> Unit {

    override fun invoke(registerResponse: NetworkResult.Success<*>) {

        viewModel.postActionsToActivity(
            ClickEvent.Action.WithParams(
                eventParamsOf("result", true),
                "click_continue_signup",
                "sign_up"
            )
        )

        viewModel.mainActivity.setLoading(false)

        viewModel.postActionsToActivity(ClickEvent.SignUp.Completed())
    }
}
