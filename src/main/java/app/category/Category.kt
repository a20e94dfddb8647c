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
) : Serializable
