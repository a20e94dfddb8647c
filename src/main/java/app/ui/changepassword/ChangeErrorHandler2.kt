package app.ui.changepassword

import analytics.ClickEvent
import app.feed2.postActionsToActivity
import app.result.NetworkResult
import app.result.getErrorCode
import app.result.getErrorMessage
import app.ui.validation.InputError.NoInputError
import app.ui.validation.resultFor

/** ChangeErrorHandler's form for the reset step: the password's refusal goes under the repeat field, any other as a banner. */
class ChangeErrorHandler2(private val fragment: ChangePasswordFragment2) : (NetworkResult.Failure<*>) -> Unit {

    override fun invoke(error: NetworkResult.Failure<*>) {
        val newPassword = error.getErrorCode()?.getNewPassword()?.resultFor()
        if (newPassword != null) {
            fragment.newPasswordState.value = NoInputError.instance
            fragment.repeatPasswordState.value = newPassword
        } else {
            fragment.requireBannerActivity().showBanner(3, getErrorMessage(error))
        }
        fragment.postActionsToActivity(ClickEvent.PasswordReset(false))
    }
}
