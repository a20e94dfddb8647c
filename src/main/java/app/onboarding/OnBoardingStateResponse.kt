package app.onboarding

import json.JsonName
import java.io.Serializable

/**
 * Same keys as OnBoardingSocketResponse, but every count defaults to 0 instead of null.
 */
data class OnBoardingStateResponse(
    @JsonName("completedRequestCount") private val completedRequestCount: Int = 0,
    @JsonName("likesCount") val likesCount: Int = 0,
    @JsonName("outgoingRequestCount") val outgoingRequestCount: Int = 0,
    @JsonName("profileFilled") val profileFilled: Int = 0,
    @JsonName("selfPostCount") val selfPostCount: Int = 0,
    @JsonName("profileShareCount") val profileShare: Int = 0,
    @JsonName("creatorsFollowed") val creatorsFollowed: Int = 0,
    @JsonName("balanceTopUp") val balanceTopUp: Int = 0,
    @JsonName("contactConstChange") val contactConstChange: Int = 0,
    @JsonName("addedMemberships") val addedMemberships: Int = 0
) : Serializable {
    /** [profileShare] under its key's name, as the task overview reads it. */
    val profileShareCount: Int get() = profileShare
}
