package app.model

import af.b_2

/**
 * Represents a user's balance on the remote backend server
 */
data class BalanceResponse(

    @b_2("holdedWithdraw") private var holdedWithdraw: Float? = null,

    @b_2("balance") private var balance: Float? = null,

    @b_2("withdraw") private var withdraw: Float? = null,

    @b_2("holdedSum") private var holdedSum: Float? = null

) {
    /**
     * A null field counts as 0, so missing values never throw, and the result can be negative.
     * Example: withdraw 100 and holdedWithdraw 30 give 70.
     */
    val withdrawAfterHold: Float
        get() {
            val withDrawN = withdraw?.toFloat() ?: 0f
            val holdedWithdrawN = holdedWithdraw?.toFloat() ?: 0f
            return withDrawN - holdedWithdrawN
        }
    /** What can be withdrawn now, shown beside the amount on hold. */
    val available: Float get() = withdrawAfterHold
    val estimatedBalance: Float
        get() {
            val withDrawN = withdraw?.toFloat() ?: 0f
            val holdedWithdrawN = holdedWithdraw?.toFloat() ?: 0f
            val balanceN = balance?.toFloat() ?: 0f
            return (withDrawN - holdedWithdrawN) + balanceN
        }
    /**
     * Gives the same value as estimatedBalance, summed in another order. Example: balance 50 plus
     * the 70 above gives 120.
     */
    val balanceAfterWithdraw: Float
        get() {
            val balanceN = balance?.toFloat() ?: 0f
            val withdrawN = withdraw?.toFloat() ?: 0f
            val holdedWithdrawN = holdedWithdraw?.toFloat() ?: 0f
            return balanceN + withdrawN - holdedWithdrawN
        }
    val totalHoldedSum: Float
        get() {
            val holdedSumN = holdedSum?.toFloat() ?: 0f
            val holdedWithdrawN = holdedWithdraw?.toFloat() ?: 0f
            return holdedSumN + holdedWithdrawN
        }
}
