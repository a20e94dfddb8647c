package app.banners

import json.JsonName

/** One entry of the creator's membership statistics (memberships/stat). */
data class BannerListResponse(
    @JsonName("id") private val id: String,
) {
    fun id(): String = id
}
