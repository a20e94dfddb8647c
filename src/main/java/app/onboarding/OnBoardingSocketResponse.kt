package app.onboarding

import json.JsonName
import java.io.Serializable

/**
 * Every count is nullable and defaults to null. The profileShare property reads the
 * "profileShareCount" key.
 */
data class OnBoardingSocketResponse(
    @JsonName("completedRequestCount") private val completedRequestCount: Int? = null,
    @JsonName("likesCount") val likesCount: Int? = null,
    @JsonName("outgoingRequestCount") val outgoingRequestCount: Int? = null,
    @JsonName("profileFilled") val profileFilled: Int? = null,
    @JsonName("selfPostCount") val selfPostCount: Int? = null,
    @JsonName("profileShareCount") val profileShare: Int? = null,
    @JsonName("creatorsFollowed") val creatorsFollowed: Int? = null,
    @JsonName("balanceTopUp") val balanceTopUp: Int? = null,
    @JsonName("contactConstChange") val contactConstChange: Int? = null,
    @JsonName("addedMemberships") val addedMemberships: Int? = null
) : Serializable
