package app.ui.changepassword

import analytics.ClickEvent
import app.auth.AuthNavigation
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.model.response.MessageResponse
import app.navigation.Screen
import app.navigation2.NavigationType
import app.result.NetworkResult

/** ChangeSuccessHandler's form for the reset step: the server's message as a banner, then the log-in screen. */
class ChangeSuccessHandler2(private val fragment: ChangePasswordFragment2) : (NetworkResult.Success<MessageResponse>) -> Unit {

    override fun invoke(it: NetworkResult.Success<MessageResponse>) {
        fragment.postActionsToActivity(ClickEvent.PasswordReset(true))
        fragment.requireBannerActivity().showBanner(1, it.value.message)
        fragment.navigateTo(Screen.ScreenUtils.replaceScreen(AuthNavigation.login), NavigationType.Replace)
    }
}
