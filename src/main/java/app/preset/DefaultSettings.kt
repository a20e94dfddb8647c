/*
 * Holds a fixed UserResponse built from hard-coded user info, statistics and a single enabled
 * communication option priced in USD; settings is the only public member.
 */
package app.preset

import app.communication.CommunicationResponse
import app.model.UserInfo
import app.model.response.PriceResponse
import app.user.UserResponse
import app.userstatus.UserStats

object DefaultSettings {

    private val defaultCommunications = listOf(
        CommunicationResponse(
            name = "image",
            price = PriceResponse("USD"),
            isEnable = true
        )
    )

    private val defaultUserInfo = UserInfo(
        userId = 1,
        firstName = "test",
        nickname = "user",
        lastName = ""
    )

    private val defaultUserStats = UserStats(
        ratingText = "5.0",
        followerCount = 11,
        followingCount = 11,
        responseCount = 3
    )

    /**
     * The arguments are positional, so their order must match the UserResponse constructor. The
     * second argument is an empty list and the last is null.
     */
    val settings = UserResponse(
        defaultUserInfo,
        emptyList(),
        defaultCommunications,
        defaultUserStats,
        false,
        5.0,
        null
    )

    private val testCommunications = listOf(
        CommunicationResponse(
            name = "test",
            price = PriceResponse("US"),
            isEnable = false
        )
    )
}
