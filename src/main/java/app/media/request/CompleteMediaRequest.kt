package app.media.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Завершение медиа запроса
 *
 * @property id ID медиа запроса
 * @property mediaId ID добавленного медиа контента
 * @property comment Комментарий к завершению запроса
 */
data class CompleteMediaRequest(
    @SerializedName("id") val id: Int,
    @SerializedName("mediaId") val mediaId: Int?,
    @SerializedName("comment") val comment: String?
): Serializable
