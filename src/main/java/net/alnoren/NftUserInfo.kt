/*
 * Adapts the full user record that Gson reads for an NFT's creator, expert or owner to the
 * UserProfile interface.
 */
package net.alnoren

import com.google.gson.annotations.SerializedName
import api.model.UserProfile
import app.communication.CommunicationResponse
import formatting.ProfileNameFormatter

data class NftUserInfo(
    @SerializedName("avatar") override val avatar: String?,
    @SerializedName("description") override val description: String?,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("id") val id: Int,
    @SerializedName("isVerified") val isVerified: Boolean,
    @SerializedName("lastname") val lastname: String,
    @SerializedName("nickname") val nickname: String
) : UserProfile {
    override val count: Int
        get() = id
    /**
     * No communication items come with this record, so the list is always empty.
     */
    override val items: List<CommunicationResponse>
        get() = emptyList()

    /**
     * ProfileNameFormatter builds the name from the first name, last name and nickname, and
     * NftInfoResponse shows it after "from".
     */
    override val name: String
        get() = ProfileNameFormatter.formatName(firstName, lastname, nickname)
    override val isBlocked: Boolean
        get() = isVerified
    override val phone: String?
        get() = avatar
    /**
     * The record carries no premium or verified value, so this and verified below return null.
     */
    override val premium: Boolean?
        get() = null
    /**
     * A blank nickname gives null here, never an empty string.
     */
    override val url: String?
        get() = nickname.takeIf { it.isNotBlank() }

    override val verified: Boolean?
        get() = null
}
