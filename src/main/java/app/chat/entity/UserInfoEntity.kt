package app.chat.entity

/**
 * Every name field and the avatar may be null; only the id and isVerified always exist.
 */
data class UserInfoEntity(
    @JvmField val userInfoUserId: Int,
    @JvmField val firstname: String?,
    @JvmField val lastname: String?,
    @JvmField val nickname: String?,
    @JvmField val avatar: String?,
    @JvmField val isVerified: Boolean,
    @JvmField val firstCommunication: String?,
) {
    // The fields under the names the socket client's cache reader uses.
    val id: Int get() = userInfoUserId
    val username: String? get() = nickname
    val firstName: String? get() = firstname
    val lastName: String? get() = lastname
    val avatartUrl: String? get() = avatar

    // Under the names the Discover cache reader uses; the row keeps its first category (UserInfo.toUserInfoEntity) but
    // no about text or follow state.
    val name: String? get() = firstname
    val imageUrl: String? get() = avatar
    val categoryName: String? get() = firstCommunication
    val description: String? get() = null
    val isFollowing: Boolean get() = false
}
