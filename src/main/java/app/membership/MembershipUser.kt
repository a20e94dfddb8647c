package app.membership

import api.model.UserProfile
import app.communication.CommunicationResponse
import com.google.gson.annotations.SerializedName
import ui.counter.Countable
import app.model2.NullableIntSource

/** A user as lists of members, likers, leaders and tag users carry it; shown through UserProfile. */
data class MembershipUser(
    @SerializedName("id") val id: Int,
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("nickname") val nickname: String?,
    @SerializedName("avatar") val avatarUrl: String?,
    @SerializedName("description") override val description: String?,
    @SerializedName("isVerified") override val verified: Boolean?,
    /** The creator's memberships this member holds (memberships/members), as the creator's Members tab lists them. */
    @SerializedName("memberships") val membershipUserData: List<MemberMembership>? = null,
) : UserProfile, Countable, NullableIntSource {
    val displayName: String
        get() = listOfNotNull(firstName, lastName).joinToString(" ").ifBlank { nickname ?: "" }

    fun getUserName(): String? = nickname

    /** This user as the pay tag's creators row shows it (it already is a UserProfile). */
    fun toUserProfile(): UserProfile = this

    /** The user's id, as a feed filter value. */
    override fun getValue(): Int? = id

    override val name: String?
        get() = displayName
    override val premium: Boolean?
        get() = null
    override val items: List<CommunicationResponse>
        get() = emptyList()
    override val count: Int
        get() = id
    override val url: String?
        get() = nickname?.takeUnless { it.isBlank() }
    override val isBlocked: Boolean
        get() = false
    override val avatar: String?
        get() = avatarUrl
    override val phone: String?
        get() = null
}

/** One of a creator's memberships a member holds: its [name] and what the member has paid for it ([sum], whole dollars). */
data class MemberMembership(@SerializedName("name") val name: String, @SerializedName("sum") val sum: MemberSum)
data class MemberSum(@SerializedName("amount") val amount: MemberAmount)
data class MemberAmount(@SerializedName("value") val value: Int)
