/*
 * Gson model of one communication offer, plus derived display values. daysToCompleteText turns the
 * day count into a localized string resource, and communicationType maps the raw responseType
 * string through CommunicationType.fromString.
 */
package app.communication

import app.model.response.PriceResponse
import app.resources.StringResource
import attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName
import com.quasavik.androidapp.R
import java.io.Serializable

data class CommunicationResponseV3(
    @SerializedName("id") val id: Int,
    @SerializedName("responseType") val responseType: String,
    @SerializedName("slug") val slug: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("order") val order: Int = 0,
    @SerializedName("media") val media: List<AttachmentResponse> = emptyList(),
    @SerializedName("daysToComplete") val daysToComplete: Int = 0,
    @SerializedName("createdAt") val createdAt: String = "",
    @SerializedName("price") val price: PriceResponse
) : Serializable {
    /**
     * No-arg constructor giving id 0, empty strings and a zero price, with other fields at their
     * declared defaults.
     */
    constructor() : this(
        id = 0,
        responseType = "",
        slug = "",
        price = PriceResponse(0, "")
    )

    /** CommunicationResponseV3 under the older names the design system's offer form (app.icons.OfferForm) uses. */
    constructor(customId: Int, type: String, name: String?, title: String, text: String?, price: PriceResponse, localId: Int) :
        this(id = customId, responseType = type, title = title, description = text.orEmpty(), price = price)

    val daysToCompleteText: StringResource
        get() = when (daysToComplete) {
            // Zero and one both show the single-day string; e.g. daysToComplete 4 takes the else
            // branch and formats days_count with 4.
            0, 1 -> StringResource.of(R.string.one_day)
            else -> StringResource.of(R.string.days_count, daysToComplete)
        }

    val communicationType: CommunicationType get() = CommunicationType.fromString(responseType)
}
