package tier

import app.banners.BannersResponse
import json.JsonName
import java.io.Serializable

/** One entry of a card's "tiers" list: the membership tier the card is locked to. */
data class BannerTier(
    @JsonName("membership") private val membership: BannersResponse?,
) : Serializable {
    fun getBanners(): BannersResponse? = membership
}
