package app.banners

import app.membership.model.BenefitResponse
import app.model.response.PriceResponse
import app.model2.NullableIntSource
import json.JsonName

/** A membership (or one of its tiers) as the memberships endpoints return it. */
data class BannersResponse(
    @JsonName("id") val id: Int,
    @JsonName("title") val name: String?,
    @JsonName("description") val description: String?,
    @JsonName("image") val image: String?,
    @JsonName("price") val price: PriceResponse?,
    @JsonName("benefits") val benefits: List<BenefitResponse>?,
    @JsonName("tiers") val tiers: List<BannersResponse>?,
    @JsonName("members") val members: MembersCount? = null,
) : NullableIntSource {
    /** A membership is a filter value of the memberships filter (app.membership): its id. */
    override fun getValue(): Int? = id

    /** The price and title in the call form the memberships filter uses. */
    fun price(): PriceResponse? = price
    fun name(): String = name.orEmpty()
}

/** A membership's member counts (all and active), as TierScreens and MembersSummary read them. */
data class MembersCount(@JsonName("count") val count: Int, @JsonName("activeCount") val activeCount: Int)
