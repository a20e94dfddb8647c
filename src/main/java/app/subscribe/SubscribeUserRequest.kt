package app.subscribe

import af.b_2
import java.io.Serializable

/**
 * Carries a user id and the subscribe flag; both properties are private, so callers only set them
 * at construction.
 */
data class SubscribeUserRequest(
    @b_2("userId")
    private val userId : Int,
    @b_2("isSubscribe")
    private val isSubscribe : Boolean
): Serializable
