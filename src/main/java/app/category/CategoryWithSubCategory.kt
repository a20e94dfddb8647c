/*
 * Gson-mapped category tree node with recursively nested subcategories; equality and hash use only
 * id, and flatten lists every descendant.
 */
package app.category

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CategoryWithSubCategory(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("keyword")
    val keyword: String? = null,

    @SerializedName("subcategories")
    val subcategories: List<CategoryWithSubCategory> = emptyList()
) : Serializable {

    /**
     * No-argument form with id 0, empty name, null keyword and no subcategories.
     */
    constructor() : this(
        id = 0,
        name = ""
    )

    fun getFlattenedSubcategories(): ArrayList<CategoryWithSubCategory> = flatten(subcategories)

    /** The fields under the names the categories chooser (app/discover, app/categories/ui) and the Discover filters read them by. */
    fun getCategoryId(): Int = id
    fun getCategoryName(): String = name
    /**
     * JvmName keeps these accessors from clashing on the JVM with the getters Kotlin generates for
     * id, name, keyword and the properties below.
     */
    @JvmName("keywordText") fun getKeyword(): String? = keyword
    @get:JvmName("categoryIdValue") val categoryId: Int get() = id
    @get:JvmName("categoryNameText") val categoryName: String get() = name
    @get:JvmName("allSubcategories") val flattenedSubcategories: ArrayList<CategoryWithSubCategory> get() = flatten(subcategories)

    /**
     * Two nodes with the same id are equal whatever their names or children; other types fall back
     * to identity.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CategoryWithSubCategory) {
            return this.id == other.id
        }
        return super.equals(other)
    }

    override fun hashCode(): Int = id.hashCode()

    companion object {

        // Builds a new list level by level, leaving out the starting node: children B(C) and D(E)
        // give B, D, C, E.
        private fun flatten(list: List<CategoryWithSubCategory>): ArrayList<CategoryWithSubCategory> {
            val result = ArrayList<CategoryWithSubCategory>()
            result.addAll(list)
            for (category in list) {
                result.addAll(flatten(category.subcategories))
            }
            return result
        }
    }
}
