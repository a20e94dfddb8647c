package app.signup

import app.auth.screen.AuthScreen
import app.feed2.navigateTo
import app.model.response.MessageResponse
import app.result.NetworkResult
import app.screens.EmailOrPhoneNavigator

/** After signing up: shows the server's message (a code was emailed) and opens the code screen for that email. */
internal class SignUpFragmentNavigator(private val fragment: SignUpSetPasswordFragment) :
    (NetworkResult.Success<MessageResponse>) -> Unit {

    override fun invoke(result: NetworkResult.Success<MessageResponse>) {
        fragment.mainActivity.showMessage(1, result.value.message)
        fragment.navigateTo(
            EmailOrPhoneNavigator.create(
                AuthScreen.ScreenType.Register,
                fragment.requireArguments().getString("EMAIL_TAG")!!,
                fragment.passwordState.value,
            )
        )
    }
}
