package app.communication

import app.feed.ui.RequestType
import com.quasavik.androidapp.R

/** A kind of paid contact with a creator (chat, photo, video or text request); [value] is its name in the API. */
enum class CommunicationType(
    val value: String,
    override val title: Int,
    val iconRes: Int,
    val analyticsName: String,
) : RequestType {
    Chat("chat", R.string.chat, R.drawable.ic_chat, "chat"),
    Image("image", R.string.photo, R.drawable.ic_image, "photo"),
    Video("video", R.string.video, R.drawable.ic_video, "video"),
    TextQuickQuestion("text", R.string.text_question, R.drawable.ic_quick_text_question, "text");

    val responseType: String get() = value
    /** Its name in the offers list's type-filter event (app.offers.ui.OnTypeSelected). */
    val requestType: String get() = value

    /** Whether a request of this type is answered with a file (the answer form's attach row). */
    val enabled: Boolean get() = this == Image || this == Video
    /** Its name in the analytics events' response_type. */
    val key: String get() = value
    /** Its value as the NFT feed's filter sends it. */
    override val requestValue: String get() = value
    val label: Int get() = title
    val typeId: Int get() = ordinal
    val defaultPrice: Float? get() = null
    val id: List<String> get() = listOf(analyticsName)
    val typeNames: List<String> get() = id
    val sourceScreens: List<String> get() = id
    /** The names the API gives this type; the first is the one sent. */
    val names: List<String> get() = listOf(value)
    val items: List<String> get() = names
    /** The lowest price, in USD, an offer of this type may have (see R.string.Price_on_media_request_cant_be_1). */
    val minPrice: Int get() = 1
    /** The offer screens' names: the type's label on its card, and the hints of a new offer's name and description fields. */
    val titleRes: Int get() = title
    val nameRes: Int get() = title
    val descriptionRes: Int get() = R.string.description

    companion object {
        val types: List<CommunicationType> = values().toList()
        val filterTypes: List<CommunicationType> = types
        val offerTypes: List<CommunicationType> = listOf(Image, Video, TextQuickQuestion)

        fun fromValue(value: String?): CommunicationType? = values().find { it.value == value }
        fun fromName(name: String?): CommunicationType? = fromValue(name)
        fun fromString(value: String?): CommunicationType = values().first { it.value == value }
    }
}
