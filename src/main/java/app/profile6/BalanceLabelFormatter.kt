package app.profile6

import app.model.BalanceResponse
import app.result.NetworkResult

/** The settings menu's balance label: the estimated balance in dollars, as the wallet shows it ("$120"). */
object BalanceLabelFormatter : (NetworkResult.Success<BalanceResponse>) -> String {
    override fun invoke(result: NetworkResult.Success<BalanceResponse>): String = "$" + cu.k_2.k(result.data.estimatedBalance)
}
