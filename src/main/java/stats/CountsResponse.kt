/*
 * Serializable like and comment counts, read by Gson, each possibly null.
 */
package stats

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CountsResponse (
		@SerializedName("likes") val likes: Int?,
		@SerializedName("comments") val comments: Int?
) : Serializable
