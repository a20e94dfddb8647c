/*
 * Maps a failed password-change result onto the fragment's field errors and falls back to a banner
 * when the failure names no field; every call ends by posting a failed result event.
 */
package app.ui.changepassword

import analytics.AnalyticsEvent.ClickEvent
import app.feed2.postActionsToActivity
import app.result.NetworkResult
import app.result.getErrorCode
import app.result.getErrorMessage
import app.ui.validation.InputError.NoInputError
import app.ui.validation.resultFor

class ChangeErrorHandler(private val fragment: ChangePasswordFragment) : (NetworkResult.Failure<*>) -> Unit {

    override fun invoke(error: NetworkResult.Failure<*>) {
        val oldPassword = error.getErrorCode()?.getOldPassword()?.resultFor()
        // Assigned even when null, so a current-password error from an earlier attempt is
        // replaced.
        fragment.currentPasswordError.value = oldPassword
        val newPassword = error.getErrorCode()?.getNewPassword()?.resultFor()
        newPassword?.let {
            fragment.newPasswordError.value = NoInputError.instance
            fragment.repeatPasswordError.value = newPassword
        }
        // True when getErrorCode() is null or names neither field; for example, a failure carrying
        // only a new-password code sets newPasswordError to NoInputError and repeatPasswordError
        // to that code's result, and shows no banner.
        if (oldPassword == null && newPassword == null) {
            fragment.requireBannerActivity().showBanner(3, getErrorMessage(error))
        }
        fragment.postActionsToActivity(ClickEvent.ResultEvent.ChangePasswordResult(false))
    }
}
