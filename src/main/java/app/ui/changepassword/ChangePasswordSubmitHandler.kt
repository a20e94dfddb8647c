/*
 * Handles a submit click for ChangePasswordFragment. When the given ActiveState is active, it
 * launches the password-change job on the profile view model and routes the result to
 * ChangeErrorHandler or ChangeSuccessHandler. Otherwise it reports a failed result and marks field
 * errors locally. A click event is posted first in both cases.
 */
package app.ui.changepassword

import analytics.AnalyticsEvent.ClickEvent
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.result.NetworkResult
import app.ui.state.ActiveState
import app.ui.validation.InputError.TextInputError
import app.ui.validation.clearError
import app.viewmodel.ViewModelLauncher
import app.viewmodel.coroutines.ProfileChangePasswordJob
import com.quasavik.androidapp.R

class ChangePasswordSubmitHandler(
    private val fragment: ChangePasswordFragment,
) : (ActiveState) -> Unit {

    override fun invoke(it: ActiveState) {
        val clickables = it.isActive
        fragment.postActionsToActivity(ClickEvent.ChangePasswordClick())
        with(this.fragment) {
            if (clickables) {
                // Runs the password change in the view model and publishes its result here
                val liveData = ViewModelLauncher.createResultLiveData<NetworkResult<*>>()
                // The password values are read once here, at click time, so later edits do not
                // reach the launched job.
                ViewModelLauncher.launch(
                    profileViewModel,
                    ProfileChangePasswordJob(
                        liveData,
                        profileViewModel,
                        currentPassword.value,
                        newPassword.value,
                        null,
                    ),
                )
                // Failures go to ChangeErrorHandler and successes to ChangeSuccessHandler, each
                // bound to this fragment.
                observeLiveData(
                    liveData,
                    false,
                    ChangeErrorHandler(this),
                    ChangeSuccessHandler(this),
                )
            } else {
                postActionsToActivity(ClickEvent.ResultEvent.ChangePasswordResult(false))
                // Each blank field gets clearError on its own error state; these checks are
                // independent, so several can apply in one click.
                if (currentPassword.value.isBlank()) {
                    with(currentPasswordError) {
                        clearError()
                    }
                }
                if (newPassword.value.isBlank()) {
                    with(newPasswordError) {
                        clearError()
                    }
                }
                if (repeatPassword.value.isBlank()) {
                    with(repeatPasswordError) {
                        clearError()
                    }
                }
                // Runs after the blank checks and can override them: with new "" and repeat "x",
                // newPasswordError first gets clearError and then the mismatch TextInputError. The
                // text is empty when the fragment has no context.
                if (newPassword.value != repeatPassword.value) {
                    with(currentPasswordError) {
                        clearError()
                    }
                    with(newPasswordError) {
                        value = TextInputError(
                            errorText = context?.getString(R.string.passwords_not_equal).orEmpty(),
                        )
                    }
                }
            }
        }
    }
}
