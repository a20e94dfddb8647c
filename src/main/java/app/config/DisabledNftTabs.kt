/*
 * Holds a Gson-read list of disabled tab keys; each check returns null when the list is missing,
 * else whether the key is in it.
 */
package app.config

import com.google.gson.annotations.SerializedName

data class DisabledNftTabs(
    @SerializedName("disabledNftTabs") private val list: List<String>?,
) {
    fun isFeedNftDisabled() = list?.contains("FeedNftMarketplace")
    fun isMyProfileNftDisabled() = list?.contains("MyProfileNftTab")
    fun isUserProfileNftDisabled() = list?.contains("UserProfileNftTab")
}
