/*
 * Gson model of one level ability. Every field has a default, so Gson's no-argument construction
 * keeps those defaults for missing keys. Only title is public.
 */
package gamification

import com.google.gson.annotations.SerializedName

data class GamificationLevelHolderAbilityResponse(
    @SerializedName("available") private val available: Boolean = true,
    @SerializedName("description") private val description: String = "",
    @SerializedName("footer") private val footer: String = "",
    @SerializedName("title") val title: String = "title",
)
