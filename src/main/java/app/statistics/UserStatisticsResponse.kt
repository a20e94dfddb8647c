/*
 * Gson-mapped like counts for one user, as creator and as expert; Serializable.
 */
package app.statistics

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserStatisticsResponse(
    @SerializedName("likeCountAsCreator") var likeCountAsCreator: Int,
    @SerializedName("likeCountAsExpert") var likeCountAsExpert: Int
) : Serializable
