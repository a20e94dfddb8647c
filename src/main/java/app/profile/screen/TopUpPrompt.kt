package app.profile.screen

import analytics.AnalyticsEvent.ClickEvent
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.Screen
import app.screens.PreEnterMoneyNavigation
import app.ui.requestcards.AlertType as RequestCardAction
import app.ui.requestcards.showAlertDialog
import kotlin.jvm.internal.Ref

/**
 * Calls [onDone], then offers a balance top-up for the given amount. The top-up
 * action marks the shared flag before the dismiss action sees it.
 */
internal class TopUpPrompt(
    private val host: ChatFragment,
    private val onDone: () -> Unit,
) : (Int) -> Unit {
    /**
     * onDone runs before the dialog is built, so the caller's error path has already fired by the
     * time the user picks top-up.
     */
    override fun invoke(amount: Int) {
        onDone()
        // Only the top-up action sets this to true, so the dismiss action can tell a top-up from a
        // plain dismissal.
        val shown = Ref.BooleanRef()
        // If the fragment is detached and has no context, no dialog is shown. onDone has still
        // run.
        host.context?.showAlertDialog(
            RequestCardAction.GoToBalanceTopUp,
            onDismiss = TopUpDismissAction(shown, host),
            onPositive = {
                shown.element = true
                host.postActionsToActivity(
                    ClickEvent.ActionClickEvent.ChatActionClick.TopUpContinueClick(amount)
                )

                host.navigateTo(
                    Screen.ScreenUtils.replaceScreen(
                        PreEnterMoneyNavigation(amount)
                    )
                )
            },
        )
    }
}
