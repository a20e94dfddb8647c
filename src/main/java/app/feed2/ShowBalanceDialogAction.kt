/*
 * Opens the pre-enter-money screen with the amount. From ChatTopUpHandler this amount is the
 * balance shortfall.
 */
package app.feed2

import app.navigation.Screen
import app.screens.PreEnterMoneyNavigation
import basefragment.BaseFragment

class ShowBalanceDialogAction(
  private val fragment: BaseFragment<*>,
  private val amount: Int,
) : Function0<Unit> {
  override fun invoke() {
    fragment.navigateTo(Screen.ScreenUtils.fragmentScreen(PreEnterMoneyNavigation(amount)))
  }
  }
