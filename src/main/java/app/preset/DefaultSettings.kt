package app.preset

import app.communication.CommunicationResponse
import app.model.UserInfo
import app.model.response.PriceResponse
import app.user.UserResponse
import app.userstatus.UserStats

object DefaultSettings {

    private val defaultCommunications = listOf(
        CommunicationResponse(
            code = "image",
            currency = PriceResponse("USD"),
            isVisible = true
        )
    )

    private val defaultUserInfo = UserInfo(
        id = 1,
        name = "test",
        nickname = "user",
        avatarName = ""
    )

    private val defaultUserStats = UserStats(
        min = "5.0",
        avgSent = 11,
        avgRecv = 11,
        review = 3
    )

    /**
     * Arguments are positional in UserResponse's parameter order. The two list arguments could be
     * swapped without a compile error, so keep this order when editing.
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
            code = "test",
            currency = PriceResponse("US"),
            isVisible = false
        )
    )
}
