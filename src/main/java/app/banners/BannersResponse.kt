package app.banners

import app.membership.model.BenefitResponse
import app.model.response.PriceResponse
import app.model2.NullableIntSource
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.user.UserResponse

/** A membership (or one of its tiers) as the memberships endpoints return it. */
data class BannersResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val name: String?,
    @SerializedName("description") val description: String,
    @SerializedName("image") val image: String?,
    @SerializedName("price") val price: PriceResponse?,
    @SerializedName("benefits") val benefits: List<BenefitResponse>?,
    @SerializedName("tiers") val tiers: List<BannersResponse>?,
    @SerializedName("members") val members: MembersCount = MembersCount(0, 0),
    /** The viewer's subscription to it (the creator's memberships list, membership4 and app.membership.tiers). */
    @SerializedName("subscription") val subscription: MembershipSubscription = MembershipSubscription(0),
    /** Its state for the viewer as the buy screen (app.membership5) reads it: status 1 open, 3 cancelled by the viewer. */
    @SerializedName("membership") val membership: TierMembership = TierMembership(1, null, TierPrice(0)),
    /** When the creator's removal of it takes effect; date null while it is not being removed (the delete-account check). */
    @SerializedName("removal") val removal: MembershipRemoval = MembershipRemoval(null),
    /** The plan the viewer buys (its one tier) as the buy and subscription screens read it. */
    @SerializedName("plan") val plan: MembershipPlan = MembershipPlan(id, PlanStatus.New, null, TierPrice(0), 0, emptyList()),
    /** The plan card's parts (app.membership3.renderPlanCard): cover image, price and features, active members. */
    @SerializedName("cover") val cover: PlanCover? = null,
    @SerializedName("details") val details: PlanDetails = PlanDetails(TierPrice(0), emptyList()),
    @SerializedName("stats") val stats: PlanStats = PlanStats(0),
    /** Its creator, as the "supported by me" list (app.ui.membership) shows and opens them. */
    @SerializedName("owner") val owner: UserResponse? = null,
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
data class MembershipSubscription(@SerializedName("status") val status: Int) : Serializable {
    fun isActive() = status == 1
}

data class TierMembership(
    @SerializedName("status") val status: Int,
    @SerializedName("subscription") val subscription: MembershipSubscription?,
    @SerializedName("price") val price: TierPrice,
) : Serializable

/** A price in whole dollars. */
data class TierPrice(@SerializedName("amount") val amount: Int) : Serializable {
    fun amount(): Int = amount
}

/** The order of the statuses is the one the buy screen branches on (its ordinal). */
enum class PlanStatus { New, Active, Cancelled }

data class MembershipPlan(
    @SerializedName("id") val id: Int,
    @SerializedName("status") val status: PlanStatus,
    /** The viewer's coming charges (the first is the next), none before a buy. */
    @SerializedName("charges") val charges: List<PlanCharge>?,
    @SerializedName("price") val price: TierPrice,
    @SerializedName("creatorId") val creatorId: Int,
    @SerializedName("features") val features: List<BenefitResponse>,
) : Serializable {
    val count: Int get() = id
    val benefits: List<BenefitResponse> get() = features
}

/** A charge's date in milliseconds. */
data class PlanCharge(@SerializedName("date") val date: Long) : Serializable

data class PlanCover(@SerializedName("image") val image: PlanImage?) : Serializable
/** [id] the cover's upload, sent again when the editor keeps it. */
data class PlanImage(@SerializedName("url") val url: String?, @SerializedName("id") val id: Int? = null) : Serializable
/** [benefits] the membership's own, as the editor lists them; [removalDate] when its queued removal takes effect. */
data class PlanDetails(
    @SerializedName("price") val price: TierPrice,
    @SerializedName("features") val features: List<PlanFeature>,
    @SerializedName("benefits") val benefits: List<BenefitResponse>? = null,
    @SerializedName("removalDate") val removalDate: java.util.Date? = null,
) : Serializable {
    fun price(): TierPrice = price
}
data class PlanFeature(@SerializedName("text") val text: String) : Serializable
data class PlanStats(@SerializedName("membersCount") val membersCount: Int) : Serializable

/** A membership's member counts (all and active), as TierScreens and MembersSummary read them. */
data class MembersCount(@SerializedName("count") val count: Int, @SerializedName("activeCount") val activeCount: Int) : Serializable

/** A membership's removal by its creator: [date] it takes effect, null while none is set. */
data class MembershipRemoval(@SerializedName("date") val date: String?) : Serializable
