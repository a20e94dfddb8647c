/*
 * Gson body carrying the chosen country under the key country_id.
 */
package app.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChangeCountryRequest(
	@SerializedName("country_id")
	val country_id: Int
) : Serializable
