package app.category

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both id and name are required, with no defaults.
 */
data class Category(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,
) : Serializable {
    /** The id, as most callers name it. */
    val categoryId: Int get() = id

    /** The name, as most callers name it. */
    val categoryName: String get() = name
}
