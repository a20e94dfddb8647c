package app.event

import af.b_2
import app.banner3.BannerEntry
import java.io.Serializable

/** An event on Discover (its picture, title and text) whose participants are listed per spec. */
data class Event(
    @b_2("id") override val id: Int,
    @b_2("title") override val title: String,
    @b_2("description") val description: String?,
    @b_2("imageUrl") override val imageUrl: String?,
    @b_2("specs") val specs: List<EventSpec>?,
) : Serializable, BannerEntry {
    /** The specs, one tab each on the event's screen. */
    val items: List<EventSpec>? get() = specs
}

/** One group of an event's participants. */
data class EventSpec(
    @b_2("id") val id: Int?,
    @b_2("name") val name: String?,
) : Serializable
