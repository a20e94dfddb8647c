package app.banners

import com.google.gson.annotations.SerializedName

/**
 * The creator's membership statistics (memberships/stat): [tiersCount] memberships offered, [membersCount] active members
 * of them, [monthlyIncome] what those members pay a month, in whole dollars.
 */
data class BannerListResponse(
    @SerializedName("id") private val id: String,
    @SerializedName("tiersCount") val tiersCount: Int = 0,
    @SerializedName("membersCount") val membersCount: Int = 0,
    @SerializedName("monthlyIncome") val monthlyIncome: Int = 0,
) {
    fun id(): String = id
}
