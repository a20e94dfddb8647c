package app.category

import af.b_2
import java.io.Serializable

/**
 * Both id and name are required, with no defaults.
 */
data class Category(
    @b_2("id")
    val id: Int,

    @b_2("name")
    val name: String,
) : Serializable {
    /** The id, as most callers name it. */
    val categoryId: Int get() = id

    /** The name, as most callers name it. */
    val categoryName: String get() = name
}
