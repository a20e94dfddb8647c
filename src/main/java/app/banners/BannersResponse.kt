package app.banners

import app.membership.model.BenefitResponse
import app.model.response.PriceResponse
import app.model2.NullableIntSource
import json.JsonName
import java.io.Serializable
import app.user.UserResponse

/** A membership (or one of its tiers) as the memberships endpoints return it. */
data class BannersResponse(
    @JsonName("id") val id: Int,
    @JsonName("title") val name: String?,
    @JsonName("description") val description: String,
    @JsonName("image") val image: String?,
    @JsonName("price") val price: PriceResponse?,
    @JsonName("benefits") val benefits: List<BenefitResponse>?,
    @JsonName("tiers") val tiers: List<BannersResponse>?,
    @JsonName("members") val members: MembersCount = MembersCount(0, 0),
    /** The viewer's subscription to it (the creator's memberships list, membership4 and app.membership.tiers). */
    @JsonName("subscription") val subscription: MembershipSubscription = MembershipSubscription(0),
    /** Its state for the viewer as the buy screen (app.membership5) reads it: status 1 open, 3 cancelled by the viewer. */
    @JsonName("membership") val membership: TierMembership = TierMembership(1, null, TierPrice(0)),
    /** When the creator's removal of it takes effect; date null while it is not being removed (the delete-account check). */
    @JsonName("removal") val removal: MembershipRemoval = MembershipRemoval(null),
    /** The plan the viewer buys (its one tier) as the buy and subscription screens read it. */
    @JsonName("plan") val plan: MembershipPlan = MembershipPlan(id, PlanStatus.New, null, TierPrice(0), 0, emptyList()),
    /** The plan card's parts (app.membership3.renderPlanCard): cover image, price and features, active members. */
    @JsonName("cover") val cover: PlanCover? = null,
    @JsonName("details") val details: PlanDetails = PlanDetails(TierPrice(0), emptyList()),
    @JsonName("stats") val stats: PlanStats = PlanStats(0),
    /** Its creator, as the "supported by me" list (app.ui.membership) shows and opens them. */
    @JsonName("owner") val owner: UserResponse? = null,
) : NullableIntSource, Serializable {
    /** A membership is a filter value of the memberships filter (app.membership): its id. */
    override fun getValue(): Int? = id

    /** The price and title in the call form the memberships filter uses. */
    fun price(): PriceResponse? = price
    fun name(): String = name.orEmpty()
    fun subscription(): MembershipSubscription = subscription
    /** Its plan card's parts in the call form the tiers' price order (app.subscription.TierComparator) uses. */
    fun details(): PlanDetails = details

    /** The plan card's title. */
    val title: String get() = name.orEmpty()

    /** Its one tier as the editor (membership3) sends it: count is the tier's id, benefits its own. */
    val header: MembershipPlan get() = plan

    /** The monthly price as the members summary (app.members) shows it. */
    val pricing: MembershipPricing get() = MembershipPricing(details.price)
}

data class MembershipPricing(val monthly: TierPrice) : Serializable

/** The viewer's subscription: status 0 none, 1 active, 2 cancelled. */
data class MembershipSubscription(@JsonName("status") val status: Int) : Serializable {
    fun isActive() = status == 1
}

data class TierMembership(
    @JsonName("status") val status: Int,
    @JsonName("subscription") val subscription: MembershipSubscription?,
    @JsonName("price") val price: TierPrice,
) : Serializable

/** A price in whole dollars. */
data class TierPrice(@JsonName("amount") val amount: Int) : Serializable {
    fun amount(): Int = amount
}

/** The order of the statuses is the one the buy screen branches on (its ordinal). */
enum class PlanStatus { New, Active, Cancelled }

data class MembershipPlan(
    @JsonName("id") val id: Int,
    @JsonName("status") val status: PlanStatus,
    /** The viewer's coming charges (the first is the next), none before a buy. */
    @JsonName("charges") val charges: List<PlanCharge>?,
    @JsonName("price") val price: TierPrice,
    @JsonName("creatorId") val creatorId: Int,
    @JsonName("features") val features: List<BenefitResponse>,
) : Serializable {
    val count: Int get() = id
    val benefits: List<BenefitResponse> get() = features
}

/** A charge's date in milliseconds. */
data class PlanCharge(@JsonName("date") val date: Long) : Serializable

data class PlanCover(@JsonName("image") val image: PlanImage?) : Serializable
/** [id] the cover's upload, sent again when the editor keeps it. */
data class PlanImage(@JsonName("url") val url: String?, @JsonName("id") val id: Int? = null) : Serializable
/** [benefits] the membership's own, as the editor lists them; [removalDate] when its queued removal takes effect. */
data class PlanDetails(
    @JsonName("price") val price: TierPrice,
    @JsonName("features") val features: List<PlanFeature>,
    @JsonName("benefits") val benefits: List<BenefitResponse>? = null,
    @JsonName("removalDate") val removalDate: java.util.Date? = null,
) : Serializable {
    fun price(): TierPrice = price
}
data class PlanFeature(@JsonName("text") val text: String) : Serializable
data class PlanStats(@JsonName("membersCount") val membersCount: Int) : Serializable

/** A membership's member counts (all and active), as TierScreens and MembersSummary read them. */
data class MembersCount(@JsonName("count") val count: Int, @JsonName("activeCount") val activeCount: Int) : Serializable

/** A membership's removal by its creator: [date] it takes effect, null while none is set. */
data class MembershipRemoval(@JsonName("date") val date: String?) : Serializable
