/*
 * Holds a price amount (which may be null) and a currency code, and formats them for display.
 * Every text form starts from getCurrencySign and amountInt.
 */
package app.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PriceResponse(
    @SerializedName("amount")
    private val amount: Float?,
    @SerializedName("currency")
    val currency: String,
): Serializable {
    /**
     * "USD" and "usd" both map to "$"; any other code, such as "EUR", is shown exactly as given.
     */
    fun getCurrencySign(): String{
        return when(currency){
            "USD","usd"->{ "$" }
            else-> {
                currency
            }
        }
    }
    constructor(amount:Int,currency: String):this(amount.toFloat(),currency)
    constructor(currency: String):this(23f,currency)
    /**
     * Drops the fraction and treats a null amount as 0, so 9.99 becomes 9.
     */
    val amountInt: Int get() {
        return amount?.toInt()?:0
    }
    /** The amount as a history row shows it (0 when missing). */
    val value: Float get() = getAmount()
    fun getAmount():Float{
        return amount?:0f
    }
    fun getAmountInteger():Int?{
        return amount?.toInt()
    }
    /**
     * Only an amount of exactly 0 shows "free". A null amount shows the sign followed by 0, and
     * 9.99 USD shows "$9".
     */
    fun getDisplayPrice():String{
        if(amount!=null&&amount==0f) return "free"
        else return "${getCurrencySign()}${amountInt}"
    }
    /** The price as a chip shows it (getDisplayPrice). */
    fun getText(): String = getDisplayPrice()
    /**
     * Puts the symbol before the currency sign, so "~" with 5 USD gives "~$5".
     */
    fun formatWithSymbol(symbol: String): String {
        if (amount != null && amount == 0f) return "free"
        return "$symbol${getCurrencySign()}${amountInt}"
    }
}
