package app.membership

import api.model.UserProfile
import app.communication.CommunicationResponse
import json.JsonName
import ui.counter.Countable
import app.model2.NullableIntSource

/** A user as lists of members, likers, leaders and tag users carry it; shown through UserProfile. */
data class MembershipUser(
    @JsonName("id") val id: Int,
    @JsonName("firstName") val firstName: String?,
    @JsonName("lastName") val lastName: String?,
    @JsonName("nickname") val nickname: String?,
    @JsonName("avatar") val avatarUrl: String?,
    @JsonName("description") override val description: String?,
    @JsonName("isVerified") override val verified: Boolean?,
    /** The creator's memberships this member holds (memberships/members), as the creator's Members tab lists them. */
    @JsonName("memberships") val membershipUserData: List<MemberMembership>? = null,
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
data class MemberMembership(@JsonName("name") val name: String, @JsonName("sum") val sum: MemberSum)
data class MemberSum(@JsonName("amount") val amount: MemberAmount)
data class MemberAmount(@JsonName("value") val value: Int)
