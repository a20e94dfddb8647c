package app.flow

import app.feed2.checkBalance as checkBalanceAmount
import basefragment.BaseFragment

/** app.feed2.checkBalance under the names the buy screen (app.membership5) calls it by. */
fun BaseFragment<*>.checkBalance(price: Int, onSufficientBalance: () -> Unit, onTopUpClick: (Int) -> Unit) =
    checkBalanceAmount(amount = price, actionIfEnough = onSufficientBalance, actionIfNotEnough = onTopUpClick)
