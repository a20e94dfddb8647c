/*
 * Confirmation action that replaces the current screen with the money-entry navigation, carrying
 * the amount it was built with.
 */
package app.feed2

import app.navigation.Screen.ScreenUtils
import app.screens.PreEnterMoneyNavigation
import basefragment.BaseFragment

internal class BalanceTopUpRequestAction(
    private val host: BaseFragment<*>,
    private val amount: Int
) : () -> Unit {

    override fun invoke() {
        host.navigateTo(ScreenUtils.replaceScreen(PreEnterMoneyNavigation(amount)))
    }
}
