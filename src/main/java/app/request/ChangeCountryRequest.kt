package app.request

import af.b_2
import java.io.Serializable

/**
 * The property name keeps the same snake case as its key.
 */
data class ChangeCountryRequest(
	@b_2("country_id")
	val country_id: Int
) : Serializable
