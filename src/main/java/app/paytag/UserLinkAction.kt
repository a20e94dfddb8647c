/*
 * Zero-argument action holding a callback and a MembershipUser; each invoke passes the stored user
 * to the callback.
 */
package app.paytag

import api.model.UserProfile
import app.membership.MembershipUser
import kotlin.jvm.internal.Lambda

class UserLinkAction(
    private val onOpenUser: (UserProfile) -> Unit,
    private val user: MembershipUser,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onOpenUser(user)
    }
}
