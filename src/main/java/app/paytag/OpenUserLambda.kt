/*
 * One-argument function object that passes each received UserProfile straight to the stored
 * open-user callback.
 */
package app.paytag

import api.model.UserProfile
import kotlin.jvm.internal.Lambda

class OpenUserLambda(
    private val onOpenUser: (UserProfile) -> Unit,
) : Lambda<Unit>(1), Function1<UserProfile, Unit> {
    override fun invoke(user: UserProfile) {
        onOpenUser(user)
    }
}
