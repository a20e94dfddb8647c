package app.paytag2

import attachment.AttachmentResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and fields missing from the
 * JSON keep these values.
 */
data class PayTagResponse(
    @SerializedName("id") val id: Int = -1,
    @SerializedName("title") val title: String = "______",
    @SerializedName("header") val header: String? = "",
    @SerializedName("canVisibleInRequestCard") val isVisibleInRequestCard: Boolean = false,
    @SerializedName("description") val description: String? = "",
    @SerializedName("type") val type: String = PayTagType.Topic.type,
    @SerializedName("media") val media: AttachmentResponse? = null,
): Serializable {
    val ralteNixUrl: String
        get() = "https://app.example/response-feed/?tags=$id"

    /** The tag as the request form shows it (PayTagChip) and writes it into the request's text. */
    val text: String get() = "#$title"

    /**
     * просто чтоб не парсить везде тип при проверке он не должен быть <b>абы каким<b/>, может быть
     * одним из значений из [PayTagType]
     */
    val payTagType: PayTagType
        get() = PayTagType.values().firstOrNull {
            // Recomputed on each access; a type matching no entry throws IllegalStateException.
            it.type == type
        } ?: error("no such type")
}
