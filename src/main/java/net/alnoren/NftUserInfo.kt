package net.alnoren

import af.b_2
import api.model.UserProfile
import app.communication.CommunicationResponse
import formatting.ProfileNameFormatter

/**
 * Server user record exposed as a UserProfile; premium and verified stay null because the payload
 * carries neither.
 */
data class NftUserInfo(
    @b_2("avatar") override val avatar: String?,
    @b_2("description") override val description: String?,
    @b_2("firstName") val firstName: String,
    @b_2("id") val id: Int,
    @b_2("isVerified") val isVerified: Boolean,
    @b_2("lastname") val lastname: String,
    @b_2("nickname") val nickname: String
) : UserProfile {
    /**
     * count carries this user's id.
     */
    override val count: Int
        get() = id
    override val items: List<CommunicationResponse>
        get() = emptyList()

    override val name: String
        get() = ProfileNameFormatter.formatName(firstName, lastname, nickname)
    override val isBlocked: Boolean
        get() = isVerified
    override val phone: String?
        get() = avatar
    override val premium: Boolean?
        get() = null
    /**
     * A blank nickname yields null rather than an empty url.
     */
    override val url: String?
        get() = nickname.takeIf { it.isNotBlank() }

    override val verified: Boolean?
        get() = null
}
