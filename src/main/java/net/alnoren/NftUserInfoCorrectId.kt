package net.alnoren

import af.b_2
import api.model.UserProfile
import app.communication.CommunicationResponse

/**
 * Carries only id, activity and mint time, so every other UserProfile field is a fixed empty
 * value: blank name, nulls, not blocked.
 */
data class NftUserInfoCorrectId(
    @b_2("id") val id: Int,
    @b_2("isActive") val isActive: Boolean,
    @b_2("lastTimeMint") val lastTimeMint: String
) : UserProfile {
    override val items: List<CommunicationResponse>
        get() = emptyList()

    /**
     * As in NftUserInfo, count exposes the id.
     */
    override val count: Int
        get() = id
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
