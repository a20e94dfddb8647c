/*
 * Logs the fill-profile popup click and result events with the currently opened dialogs. It then
 * replaces the screen with the one imported here as DialogsScreen.
 */
package app.feed2

import analytics.AnalyticsEvent
import app.navigation.Screen.ScreenUtils
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.DialogsControllerViewModel
import app.screens.EditProfileScreen as DialogsScreen

internal class DialogsShownHandler(
    private val host: BaseFragment<*>,
    private val dialogsViewModelProvider: Lazy<DialogsControllerViewModel>
) : () -> Unit {

    override fun invoke() {
        // Both events are posted before navigating, and each one reads openedDialogs at the moment
        // it is posted.
        host.postActionsToActivity(
            AnalyticsEvent.ClickEvent.ProfileClick.FillProfilePopupClick(
                dialogsViewModelProvider.value.dialogsState.openedDialogs
            )
        )
        host.postActionsToActivity(
            AnalyticsEvent.ClickEvent.ResultEvent.FillProfilePopupResult(
                dialogsViewModelProvider.value.dialogsState.openedDialogs
            )
        )

        host.navigateTo(ScreenUtils.replaceScreen(DialogsScreen))
    }
}
