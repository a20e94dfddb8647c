package discover

import androidx.compose.ui.graphics.Color
import app.data.entity.TitleEntity
import attachment.AttachmentResponse

/** One Discover section (a set of users) as the server lists it; cached as a TitleEntity. */
data class DiscoverListResponseItem(
    val id: Int,
    val title: String,
    val primary: Boolean,
    val color: String,
    val imagePreview: String,
    /** The set's preview picture, when it has one. */
    val media: AttachmentResponse? = null,
) {
    /** [color] (a "#RRGGBB" string) as a Compose colour; null when it doesn't parse. */
    val composeColor: Color? get() = runCatching { Color(android.graphics.Color.parseColor(color)) }.getOrNull()

    fun isPrimary(): Boolean = primary

    /** The cache row of this section, at [orderInList]. */
    fun toTitleEntity(orderInList: Int) = TitleEntity(id, orderInList, title, primary, color, imagePreview)
}
