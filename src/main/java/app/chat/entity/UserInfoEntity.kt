package app.chat.entity

/**
 * Every name field and the avatar may be null; only the id and isVerified always exist.
 */
data class UserInfoEntity(
    val userInfoUserId: Int,
    val firstname: String?,
    val lastname: String?,
    val nickname: String?,
    val avatar: String?,
    val isVerified: Boolean,
    val firstCommunication: String?,
)
