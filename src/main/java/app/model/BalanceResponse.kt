/*
 * Derives display figures from the four nullable amounts that Gson fills; each getter treats a
 * missing amount as zero and recomputes on every read.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Represents a user's balance on the remote backend server
 */
data class BalanceResponse(

    @SerializedName("holdedWithdraw") private var holdedWithdraw: Float? = null,

    @SerializedName("balance") private var balance: Float? = null,

    @SerializedName("withdraw") private var withdraw: Float? = null,

    @SerializedName("holdedSum") private var holdedSum: Float? = null

) {
    /**
     * This is the withdrawal minus its held part: withdraw 50 and holdedWithdraw 20 give 30, and a
     * hold larger than the withdrawal gives a negative result.
     */
    val withdrawAfterHold: Float
        get() {
            val withDrawN = withdraw?.toFloat() ?: 0f
            val holdedWithdrawN = holdedWithdraw?.toFloat() ?: 0f
            return withDrawN - holdedWithdrawN
        }
    /** What can be withdrawn now, shown beside the amount on hold. */
    val available: Float get() = withdrawAfterHold
    /**
     * This gives the same result as balanceAfterWithdraw: balance 100, withdraw 50 and hold 20
     * give 130.
     */
    val estimatedBalance: Float
        get() {
            val withDrawN = withdraw?.toFloat() ?: 0f
            val holdedWithdrawN = holdedWithdraw?.toFloat() ?: 0f
            val balanceN = balance?.toFloat() ?: 0f
            return (withDrawN - holdedWithdrawN) + balanceN
        }
    val balanceAfterWithdraw: Float
        get() {
            val balanceN = balance?.toFloat() ?: 0f
            val withdrawN = withdraw?.toFloat() ?: 0f
            val holdedWithdrawN = holdedWithdraw?.toFloat() ?: 0f
            return balanceN + withdrawN - holdedWithdrawN
        }
    /**
     * This is the whole amount on hold, the held sum plus the held withdrawal.
     */
    val totalHoldedSum: Float
        get() {
            val holdedSumN = holdedSum?.toFloat() ?: 0f
            val holdedWithdrawN = holdedWithdraw?.toFloat() ?: 0f
            return holdedSumN + holdedWithdrawN
        }
}
