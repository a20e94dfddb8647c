/*
 * Gson-mapped onboarding progress counters whose fields are non-null Ints defaulting to 0. Because
 * every parameter has a default, Kotlin also emits a no-argument constructor, so a key missing
 * from the JSON leaves its count at 0. It is Serializable, and completedRequestCount is private.
 */
package app.onboarding

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnBoardingStateResponse(
    @SerializedName("completedRequestCount") private val completedRequestCount: Int = 0,
    @SerializedName("likesCount") val likesCount: Int = 0,
    @SerializedName("outgoingRequestCount") val outgoingRequestCount: Int = 0,
    @SerializedName("profileFilled") val profileFilled: Int = 0,
    @SerializedName("selfPostCount") val selfPostCount: Int = 0,
    @SerializedName("profileShareCount") val profileShare: Int = 0,
    @SerializedName("creatorsFollowed") val creatorsFollowed: Int = 0,
    @SerializedName("balanceTopUp") val balanceTopUp: Int = 0,
    @SerializedName("contactConstChange") val contactConstChange: Int = 0,
    @SerializedName("addedMemberships") val addedMemberships: Int = 0
) : Serializable {
    /** [profileShare] under its key's name, as the task overview reads it. */
    val profileShareCount: Int get() = profileShare
}
