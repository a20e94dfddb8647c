/*
 * On a successful password change, reports a success event, shows a success banner through the
 * activity and navigates back to the settings tab.
 */
package app.ui.changepassword

import analytics.AnalyticsEvent.ClickEvent
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.Screen
import app.navigation2.NavigationType
import app.result.NetworkResult
import settings.SettingsTab
import com.quasavik.androidapp.R

class ChangeSuccessHandler(private val fragment: ChangePasswordFragment) : (NetworkResult.Success<*>) -> Unit {

    override fun invoke(it: NetworkResult.Success<*>) {
        fragment.postActionsToActivity(ClickEvent.ResultEvent.ChangePasswordResult(true))
        // The message is null if the fragment has no context, since context is read nullably.
        fragment.requireBannerActivity().showBanner(
            1,
            fragment.context?.getString(R.string.success_password_change),
        )
        fragment.navigateTo(Screen.replaceScreen(SettingsTab), NavigationType.BackTo)
    }
}
