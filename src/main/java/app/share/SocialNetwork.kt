package app.share

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SocialNetwork(
    @SerializedName("nickname") private var nickname: String,
    @SerializedName("type") var type: String,
    @SerializedName("profileUrl") var profileUrl: String?
) : Serializable {
    /** [nicknameOrNull], as the social accounts rows (app.profile.edit.ConnectionRow) read it. */
    fun getNickname(): String? = nicknameOrNull

    /** Ник или null, если он пустой */
    val nicknameOrNull: String?
        get() = nickname.takeIf { it.isBlank().not() }

    /**
     * Callers get an empty string instead of null when profileUrl is missing.
     */
    val profileUrlOrEmpty: String
        get() = profileUrl ?: ""

    /** [profileUrlOrEmpty] as the profile's actions sheet copies it. */
    val url: String get() = profileUrlOrEmpty
}
