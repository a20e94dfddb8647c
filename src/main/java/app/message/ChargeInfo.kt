/*
 * Holds a charge's amount, currency and capture and refund flags as a Serializable value whose
 * JSON keys come from the Gson annotations. Equality and hashing cover all six fields, and
 * formatAmount builds its display string from the refund-aware integer amount rather than the raw
 * float.
 */
package app.message

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChargeInfo(
    @SerializedName("amount"  ) val amount         : Float?,
    @SerializedName("currency") private val currency       : String,
) : Serializable {
    @SerializedName("amountCaptured") private val amountCaptured : String         = ""
    @SerializedName("amountRefunded") private val amountRefunded : String         = ""
    @SerializedName("refunded"      ) private val refunded       : Boolean        = false
    @SerializedName("captured"      ) private val captured       : Boolean        = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChargeInfo) return false

        if (amount != other.amount) return false
        if (amountCaptured != other.amountCaptured) return false
        if (amountRefunded != other.amountRefunded) return false
        if (currency != other.currency) return false
        if (refunded != other.refunded) return false
        if (captured != other.captured) return false

        return true
    }

    fun isCaptured(): Boolean {
        return captured
    }

    fun getAmountValue(): Int {
        // A refunded charge counts as 0; otherwise the float is truncated toward zero, so 12.9
        // gives 12 and a null amount gives 0.
        return if (refunded) 0 else amount?.toInt() ?: 0
    }

    fun getCurrency(): String {
        return currency
    }

    /**
     * Unlike getAmountValue, this ignores the refunded flag and stays null when amount is null.
     */
    val amountInteger: Int? get() {
        return amount?.toInt()
    }

    fun formatAmount(symbol: String): String {
        val free = "free"

        // Any amount that truncates to 0, such as 0.4 or any refunded charge, yields the word free
        // instead of a number.
        val result: String = if (getAmountValue() == 0) {
            free
        } else {
            // USD in either of these two casings becomes a dollar sign and other codes are
            // appended verbatim: symbol "+", currency "EUR" and amount 5.7 give "+EUR5".
            StringBuilder(symbol).append(if (currency == "USD" || currency == "usd") "$" else currency).append(getAmountValue()).toString()
        }

        return result
    }

    override fun hashCode(): Int {
        var result = amount?.hashCode() ?: 0
        result = 31 * result + amountCaptured.hashCode()
        result = 31 * result + amountRefunded.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + (if (refunded) 1 else 0)
        result = 31 * result + (if (captured) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MessageCharge(" +
                "amount=$amount, " +
                "amountCaptured=$amountCaptured, " +
                "amountRefunded=$amountRefunded, " +
                "currency=$currency, " +
                "refunded=$refunded, " +
                "captured=$captured)"
    }
}
