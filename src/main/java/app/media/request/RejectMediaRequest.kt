package app.media.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Отклонение медиа запроса
 *
 * @property requestId ID медиа запроса
 * @property comment Комментарий к отклонению запроса
 */
data class RejectMediaRequest(
    @SerializedName("id") val requestId: Int,
    @SerializedName("comment") val comment: String?
): Serializable
