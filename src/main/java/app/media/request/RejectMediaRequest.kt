package app.media.request

import af.b_2
import java.io.Serializable

/**
 * Отклонение медиа запроса
 *
 * @property requestId ID медиа запроса
 * @property comment Комментарий к отклонению запроса
 */
data class RejectMediaRequest(
    @b_2("id") val requestId: Int,
    @b_2("comment") val comment: String?
): Serializable
