package discover

import app.data.entity.TitleEntity

/** One Discover section (a set of users) as the server lists it; cached as a TitleEntity. */
data class DiscoverListResponseItem(
    val id: Int,
    val title: String,
    val primary: Boolean,
    val color: String,
    val imagePreview: String,
) {
    fun isPrimary(): Boolean = primary

    /** The cache row of this section, at [orderInList]. */
    fun toTitleEntity(orderInList: Int) = TitleEntity(id, orderInList, title, primary, color, imagePreview)
}
