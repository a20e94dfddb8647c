/*
 * Gson-mapped payload carried under a banner's "object" key: contest texts, a reward, three
 * subtitle and subvalue pairs, button and status visibility flags, a contestEnd number and the
 * user the banner concerns.
 */
package app.banner

import com.google.gson.annotations.SerializedName

/**
 * The String and user fields are non-null in Kotlin, but Gson fills them reflectively, so a key
 * missing from the JSON can still leave one null at runtime.
 */
data class BannerResponseData(
    @SerializedName("contestEnd")
    val contestEnd: Long,
    @SerializedName("description")
    val description: String,
    @SerializedName("isVisibleButton")
    val visibleButton: Boolean,
    @SerializedName("isVisibleStatus")
    val visibleStatus: Boolean,
    @SerializedName("reward")
    val reward: String,
    @SerializedName("subtitle1")
    val subtitle1: String,
    @SerializedName("subtitle2")
    val subtitle2: String,
    @SerializedName("subtitle3")
    val subtitle3: String,
    @SerializedName("subvalue1")
    val subvalue1: String,
    @SerializedName("subvalue2")
    val subvalue2: String,
    @SerializedName("subvalue3")
    val subvalue3: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("user")
    val user: BannersSimpleUser
)
