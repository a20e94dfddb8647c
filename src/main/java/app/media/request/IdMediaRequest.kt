package app.media.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Медиа запрос по ID
 *
 * @property id ID медиа запроса
 */
data class IdMediaRequest(
    @SerializedName("id") val id: Int
): Serializable
