package app.banner

import af.b_2
import api.model.UserProfile
import app.communication.CommunicationResponse
import formatting.ProfileNameFormatter.format as formatName

/**
 * Each override reads a field as shown below, and verified and premium are always null.
 */
data class BannersSimpleUser(
        @b_2("avatar")
        override val avatar: String,
        @b_2("description")
        override val description: String,
        @b_2("firstName")
        val firstName: String,
        @b_2("lastName")
        val lastName: String,
        @b_2("nickname")
        val nickname: String,
        @b_2("isVerified")
        val verify: Boolean,
        @b_2("userId")
        val userId: Int
) : UserProfile {
    override val count: Int
        get() = userId

    override val items: List<CommunicationResponse>
        get() = emptyList()

    override val name: String?
        get() = formatName(firstName, lastName, nickname)

    /**
     * A blank nickname gives null instead of an empty url.
     */
    override val url: String?
        get() = nickname.takeUnless {
            it.isBlank()
        }

    override val verified: Boolean?
        get() = null

    override val isBlocked: Boolean
        get() = verify

    override val phone: String?
        get() = avatar

    override val premium: Boolean?
        get() = null
}
