/*
 * Serializable nullable isPrivate and isHidden flags mapped by Gson from matching keys.
 */
package stats

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VisibilityStatsResponse(
		@SerializedName("isPrivate") val isPrivate: Boolean?,
		@SerializedName("isHidden") val isHidden: Boolean?
) : Serializable
