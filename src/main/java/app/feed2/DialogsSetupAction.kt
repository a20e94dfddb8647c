/*
 * Hands two analytics events to host.postActionsToActivity, each built from the dialogs view
 * model's eventBus.events: the cancel-popup click first, then the cancel-popup result.
 */
package app.feed2

import analytics.AnalyticsEvent
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.DialogsControllerViewModel

internal class DialogsSetupAction(
    private val host: BaseFragment<*>,
    private val viewModelProvider: Lazy<DialogsControllerViewModel>
) : () -> Unit {
    override fun invoke() {
        host.postActionsToActivity(
            AnalyticsEvent.ClickEvent.ProfileClick.CancelPopupClick(
                viewModelProvider.getDialogsControllerViewModel().eventBus.events
            )
        )
        // Reads events again rather than reusing the earlier value, so the result event carries
        // what events holds at this point.
        host.postActionsToActivity(
            AnalyticsEvent.ClickEvent.ResultEvent.CancelPopupResult(viewModelProvider.value.eventBus.events)
        )
    }
}
