/*
 * Gson model of a level's purchase and market amounts. Both are private and default to 100.
 */
package gamification

import com.google.gson.annotations.SerializedName

data class GamificationPriceResponse(
    @SerializedName("purchaseAmount")
    private val purchaseAmount: Int = 100,
    @SerializedName("purchaseMarketAmount")
    private val purchaseMarketAmount: Int = 100,
)
