package app.media.request

import af.b_2
import java.io.Serializable

/**
 * Медиа запрос по ID
 *
 * @property id ID медиа запроса
 */
data class IdMediaRequest(
    @b_2("id") val id: Int
): Serializable
