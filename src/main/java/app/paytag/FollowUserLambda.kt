/*
 * Wraps a user callback as a one-argument function object that forwards each UserProfile
 * unchanged.
 */
package app.paytag

import api.model.UserProfile
import kotlin.jvm.internal.Lambda

class FollowUserLambda(
    private val onFollowUser: (UserProfile) -> Unit,
) : Lambda<Unit>(1), Function1<UserProfile, Unit> {
    override fun invoke(user: UserProfile) {
        onFollowUser(user)
    }
}
