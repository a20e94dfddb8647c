package app.banner

import af.b_2
import app.banner3.BannerEntry

data class BannerResponse(
    @b_2("id")
    override val id: Int,
    @b_2("imageMobile")
    val imageMobile: String?,
    @b_2("object")
    val data: BannerResponseData?,
    @b_2("order")
    val order: Int,
    @b_2("type")
    val type: String,
    @b_2("url")
    val url: String
) : BannerEntry {

    override val title: String get() = url

    /**
     * A blank imageMobile comes back as null, the same as when it is missing.
     */
    override val imageUrl: String? get() = imageMobile?.takeIf(String::isNotBlank)

    /**
     * Returns null when type matches no apiName exactly.
     */
    fun typeFromApiName(): BannerType? = BannerType.entries.firstOrNull { it.apiName == type }
}
