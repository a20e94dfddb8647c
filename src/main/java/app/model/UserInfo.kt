package app.model

import com.google.gson.annotations.SerializedName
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
    @SerializedName("userId")
    val userId: Int,

    @SerializedName("firstName") val firstName: String,

    @SerializedName("lastName") val lastName: String,

    @SerializedName("nickname") val nickname: String,

    @SerializedName("description") val about: String? = null,

    @SerializedName("country") val country: CountryResponse? = null,

    @SerializedName("status") val status: OnlineStatus? = null,

    /** Contacts the server may send with the user (the profile edit's save events compare them). */
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("website") val website: String? = null,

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
