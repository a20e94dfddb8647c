package gamification

import json.JsonName

/**
 * Both amounts are private and default to 100 when not passed.
 */
data class GamificationPriceResponse(
    @JsonName("purchaseAmount")
    private val purchaseAmount: Int = 100,
    @JsonName("purchaseMarketAmount")
    private val purchaseMarketAmount: Int = 100,
)
