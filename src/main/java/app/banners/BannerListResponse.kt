package app.banners

import json.JsonName

/**
 * The creator's membership statistics (memberships/stat): [tiersCount] memberships offered, [membersCount] active members
 * of them, [monthlyIncome] what those members pay a month, in whole dollars.
 */
data class BannerListResponse(
    @JsonName("id") private val id: String,
    @JsonName("tiersCount") val tiersCount: Int = 0,
    @JsonName("membersCount") val membersCount: Int = 0,
    @JsonName("monthlyIncome") val monthlyIncome: Int = 0,
) {
    fun id(): String = id
}
