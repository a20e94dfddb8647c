package app.share

import af.b_2
import java.io.Serializable

data class SocialNetwork(
    @b_2("nickname") private var nickname: String,
    @b_2("type") var type: String,
    @b_2("profileUrl") var profileUrl: String?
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
