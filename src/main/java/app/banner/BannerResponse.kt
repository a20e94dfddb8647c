/*
 * Gson-mapped banner record that doubles as a BannerEntry, adapting its own fields to that
 * interface's title and image.
 */
package app.banner

import com.google.gson.annotations.SerializedName
import app.banner3.BannerEntry

data class BannerResponse(
    @SerializedName("id")
    override val id: Int,
    @SerializedName("imageMobile")
    val imageMobile: String?,
    @SerializedName("object")
    val data: BannerResponseData?,
    @SerializedName("order")
    val order: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String
) : BannerEntry {

    override val title: String get() = url

    /**
     * A null, empty or whitespace-only imageMobile gives a null imageUrl.
     */
    override val imageUrl: String? get() = imageMobile?.takeIf(String::isNotBlank)

    /**
     * Returns null when no BannerType's apiName equals type exactly; if several share it, the
     * first entry wins.
     */
    fun typeFromApiName(): BannerType? = BannerType.entries.firstOrNull { it.apiName == type }
}
