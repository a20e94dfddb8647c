package app.event

import com.google.gson.annotations.SerializedName
import app.banner3.BannerEntry
import java.io.Serializable

/** An event on Discover (its picture, title and text) whose participants are listed per spec. */
data class Event(
    @SerializedName("id") override val id: Int,
    @SerializedName("title") override val title: String,
    @SerializedName("description") val description: String?,
    @SerializedName("imageUrl") override val imageUrl: String?,
    @SerializedName("specs") val specs: List<EventSpec>?,
) : Serializable, BannerEntry {
    /** The specs, one tab each on the event's screen. */
    val items: List<EventSpec>? get() = specs
}

/** One group of an event's participants. */
data class EventSpec(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
) : Serializable
