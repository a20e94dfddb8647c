/*
 * Runs when the balance is too low. It logs a top-up event, then asks the user to go to top-up.
 * checkBalance passes in the shortfall: a price of 50 against a balance of 30 gives 20.
 */
package app.feed2

import analytics.AnalyticsEvent
import api.model.UserProfile
import app.ui.requestcards.AlertType
import app.ui.requestcards.showAlertDialog
import basefragment.BaseFragment
import app.communication.CommunicationType

class ChatTopUpHandler(
  private val state : UserProfile,
  private val fragment: BaseFragment<*>,
) : Function1<Int, Unit> {

  override fun invoke(amount: Int) {
    // An empty source-screen list gives an empty source instead of failing.
    val s = CommunicationType.Chat.sourceScreens.getOrNull(0) ?: ""
    fragment.postActionsToActivity(
      AnalyticsEvent.ClickEvent.ActionEvents.TopUpEvent(false, state.count, sourceScreen = s)
    )
    // A detached fragment has no context, so no dialog is shown then.
    fragment.context?.showAlertDialog(AlertType.GoToBalanceTopUp, onPositive = ShowBalanceDialogAction(fragment = fragment, amount = amount))
  }
}
