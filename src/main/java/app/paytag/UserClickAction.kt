/*
 * Zero-argument action bound to one MembershipUser; each invoke passes that user to onOpenUser.
 */
package app.paytag

import api.model.UserProfile
import app.membership.MembershipUser
import kotlin.jvm.internal.Lambda

class UserClickAction(
    private val onOpenUser: (UserProfile) -> Unit,
    private val user: MembershipUser,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onOpenUser(user)
    }
}
