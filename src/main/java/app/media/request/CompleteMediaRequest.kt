package app.media.request

import af.b_2
import java.io.Serializable

/**
 * Завершение медиа запроса
 *
 * @property id ID медиа запроса
 * @property mediaId ID добавленного медиа контента
 * @property comment Комментарий к завершению запроса
 */
data class CompleteMediaRequest(
    @b_2("id") val id: Int,
    @b_2("mediaId") val mediaId: Int?,
    @b_2("comment") val comment: String?
): Serializable
