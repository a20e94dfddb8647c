package app.signup

import analytics.ClickEvent
import analytics.TestCredentials
import app.feed2.postActionsToActivity
import app.result.NetworkResult

internal class RegisterResponseHandler(private val viewModel: SignUpFragment) :
    (NetworkResult.Success) -> Unit {

    override fun invoke(registerResponse: NetworkResult.Success) {

        viewModel.postActionsToActivity(
            ClickEvent.Action.WithParams(
                TestCredentials.singletonMap("result", true),
                "click_continue_signup",
                "sign_up"
            )
        )

        // The result event is posted before loading is cleared, and Completed is posted last.
        viewModel.mainActivity.setLoading(false)

        viewModel.postActionsToActivity(ClickEvent.SignUp.Completed())
    }
}
