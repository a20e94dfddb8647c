/*
 * Holds a single URL string read from the JSON key "url".
 */
package app.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UrlResponse(
    @SerializedName("url")
    private var url: String,
): Serializable {
    fun getUrl() = url
}
