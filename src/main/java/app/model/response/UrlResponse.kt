package app.model.response

import af.b_2
import java.io.Serializable

/**
 * Body holding a single non-null "url" field.
 */
data class UrlResponse(
    @b_2("url")
    private var url: String,
): Serializable {
    fun getUrl() = url
}
