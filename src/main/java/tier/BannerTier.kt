package tier

import app.banners.BannersResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One entry of a card's "tiers" list: the membership tier the card is locked to. */
data class BannerTier(
    @SerializedName("membership") private val membership: BannersResponse?,
) : Serializable {
    fun getBanners(): BannersResponse? = membership
}
