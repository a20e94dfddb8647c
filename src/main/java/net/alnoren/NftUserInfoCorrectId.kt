/*
 * Adapts the short user reference that an NftResponse carries for the buyer, creator, expert and
 * owner to UserProfile.
 */
package net.alnoren

import com.google.gson.annotations.SerializedName
import api.model.UserProfile
import app.communication.CommunicationResponse

data class NftUserInfoCorrectId(
    @SerializedName("id") val id: Int,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("lastTimeMint") val lastTimeMint: String
) : UserProfile {
    override val items: List<CommunicationResponse>
        get() = emptyList()

    override val count: Int
        get() = id
    /**
     * Only id, isActive and lastTimeMint come from JSON. Every profile field from here down is
     * fixed: name is blank, isBlocked is false, and the rest are null.
     */
    override val name: String
        get() = ""
    override val description: String?
        get() = null
    override val isBlocked: Boolean
        get() = false
    override val phone: String?
        get() = null
    override val avatar: String?
        get() = null
    override val premium: Boolean?
        get() = null

    override val url: String?
        get() = null
    override val verified: Boolean?
        get() = null
}
