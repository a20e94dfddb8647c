/*
 * Forwards a click on a leaderboard row as the user plus its 1-based rank, index + 1.
 */
package app.discover.leaderboard

import api.model.UserProfile
import app.membership.MembershipUser

class UserClickHandler(
    private val index: Int,
    private val creator: MembershipUser,
    private val onUserClick: (UserProfile, Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onUserClick(creator, index + 1)
    }
}
