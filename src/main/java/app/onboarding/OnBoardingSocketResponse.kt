/*
 * Gson-mapped onboarding progress counters from a socket message. Every field is a nullable Int
 * defaulting to null, so a count that was not sent stays null rather than zero. It is
 * Serializable, and completedRequestCount is private.
 */
package app.onboarding

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnBoardingSocketResponse(
    @SerializedName("completedRequestCount") private val completedRequestCount: Int? = null,
    @SerializedName("likesCount") val likesCount: Int? = null,
    @SerializedName("outgoingRequestCount") val outgoingRequestCount: Int? = null,
    @SerializedName("profileFilled") val profileFilled: Int? = null,
    @SerializedName("selfPostCount") val selfPostCount: Int? = null,
    @SerializedName("profileShareCount") val profileShare: Int? = null,
    @SerializedName("creatorsFollowed") val creatorsFollowed: Int? = null,
    @SerializedName("balanceTopUp") val balanceTopUp: Int? = null,
    @SerializedName("contactConstChange") val contactConstChange: Int? = null,
    @SerializedName("addedMemberships") val addedMemberships: Int? = null
) : Serializable
