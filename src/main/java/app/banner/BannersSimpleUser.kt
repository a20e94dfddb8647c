/*
 * Gson-mapped user attached to a banner, exposed as a UserProfile by mapping its own fields onto
 * that interface's properties, several of them under other names.
 */
package app.banner

import com.google.gson.annotations.SerializedName
import api.model.UserProfile
import app.communication.CommunicationResponse
import formatting.ProfileNameFormatter.format as formatName

data class BannersSimpleUser(
        @SerializedName("avatar")
        override val avatar: String,
        @SerializedName("description")
        override val description: String,
        @SerializedName("firstName")
        val firstName: String,
        @SerializedName("lastName")
        val lastName: String,
        @SerializedName("nickname")
        val nickname: String,
        @SerializedName("isVerified")
        val verify: Boolean,
        @SerializedName("userId")
        val userId: Int
) : UserProfile {
    override val count: Int
        get() = userId

    /**
     * No communication items come with this payload, so the list is always empty.
     */
    override val items: List<CommunicationResponse>
        get() = emptyList()

    /**
     * The display name is built by ProfileNameFormatter from the first name, last name and
     * nickname together.
     */
    override val name: String?
        get() = formatName(firstName, lastName, nickname)

    /**
     * A blank or whitespace-only nickname gives a null url; any other nickname is returned as it
     * stands.
     */
    override val url: String?
        get() = nickname.takeUnless {
            it.isBlank()
        }

    /**
     * This payload carries no verified or premium value, so both report null.
     */
    override val verified: Boolean?
        get() = null

    override val isBlocked: Boolean
        get() = verify

    override val phone: String?
        get() = avatar

    override val premium: Boolean?
        get() = null
}
