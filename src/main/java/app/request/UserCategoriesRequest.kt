package app.request

import af.b_2
import java.io.Serializable

/**
 * Carries the category ids as one list under "ids".
 */
data class UserCategoriesRequest(
	@b_2("ids")
	val ids: List<Int>
) : Serializable
