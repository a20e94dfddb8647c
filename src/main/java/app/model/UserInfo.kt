package app.model

import af.b_2
import app.category.Category
import app.chat.entity.UserInfoEntity
import app.communication.CommunicationResponse
import app.userstatus.OnlineStatus
import attachment.AttachmentResponse
import java.io.Serializable

/**
 * Represents a user on the remote server
 * User information including basic information about him
 * @property about Personal information about a user
 */
data class UserInfo(
    @b_2("userId")
    val userId: Int,

    @b_2("firstName") val firstName: String,

    @b_2("lastName") val lastName: String,

    @b_2("nickname") val nickname: String,

    @b_2("description") val about: String? = null,

    @b_2("country") val country: CountryResponse? = null,

    @b_2("status") val status: OnlineStatus? = null,

    /** Contacts the server may send with the user (the profile edit's save events compare them). */
    @b_2("phone") val phone: String? = null,
    @b_2("email") val email: String? = null,
    @b_2("website") val website: String? = null,

) : Serializable {

    /**
     * The link is built from nickname alone.
     */
    val profileUrl get() = "https://profiles.example/$nickname"

    /**
     * Newlines become spaces before trimming, so "Hi\nthere\n" gives "Hi there"; a null about
     * stays null.
     */
    val cleanDescription get() = about?.replace("\n", " ")?.trim()

    /** The user's id, as most callers name it. */
    val id: Int get() = userId

    /** The user's id under the name the request screen's analytics read. */
    val user_id: Int get() = userId

    /** The about text under its JSON name. */
    val description: String? get() = about

    /** The [country], as the fill-profile rows (app.ui.userlist.UserTabs) read it. */
    val interest: CountryResponse? get() = country

    /**
     * The cached row of this user, with [attachment] as avatar and the first of [categories] in the row's last text
     * column (read back as its categoryName); UserInfo carries no verification, so isVerified is false.
     */
    fun toUserInfoEntity(categories: List<Category>, skills: List<CommunicationResponse>, attachment: AttachmentResponse?) =
        UserInfoEntity(userId, firstName, lastName, nickname, attachment?.urls?.displayUrl, false, categories.firstOrNull()?.categoryName)

    /** The name the user rows show: first and last name, the nickname when both are blank. */
    fun getName(): String = formatting.ProfileNameFormatter.format(firstName, lastName, nickname)
}
