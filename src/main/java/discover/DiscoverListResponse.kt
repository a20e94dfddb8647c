package discover

import com.google.gson.annotations.SerializedName
import app.category.Category

/** The server's Discover sections (sets of users) and popular categories. */
data class DiscoverListResponse(
    @SerializedName("items") val items: List<DiscoverListResponseItem>,
    @SerializedName("categories") private val categories: List<Category>?,
) {
    fun getCategories(): List<Category>? = categories

    /**
     * Primary sections first, then the others in server order; others are shown as primary until
     * four sections are, as the cached list is ordered.
     */
    fun prioritizeItems(): List<DiscoverListResponseItem> {
        val result = items.filter { it.primary }.toMutableList()
        for (item in items.filter { !it.primary }) {
            result += if (result.count { it.primary } < 4) item.copy(primary = true) else item
        }
        return result
    }
}
