package app.signup

import app.result.errorCode
import app.result.NetworkResult
import app.validation.InputValidationManager

/** A refused sign-up of [email] with a password: the password's messages go under the fields. */
internal class SignUpErrorHandlerFor(private val fragment: SignUpSetPasswordFragment, private val email: String) :
    (NetworkResult.Failure<*>) -> Unit {

    override fun invoke(error: NetworkResult.Failure<*>) {
        fragment.passwordErrorState.value = error.errorCode?.getPassword()?.let { InputValidationManager.resultFor(it) }
    }
}
