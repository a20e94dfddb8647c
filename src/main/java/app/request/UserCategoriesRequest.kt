/*
 * Gson body sending a list of category ids under the key ids.
 */
package app.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCategoriesRequest(
	@SerializedName("ids")
	val ids: List<Int>
) : Serializable
