/*
 * No-argument click handler for one row: it passes the row's user and index to onClick, and does
 * nothing when the row is null.
 */
package app.discover.leaderboard

import app.membership.MembershipUser
import api.model.UserProfile

class LeaderboardRowAction(
    private val index: Int,
    private val rowItem: MembershipUser?,
    private val onClick: (UserProfile, Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        val rowItem = this.rowItem
        if (rowItem != null) {
            this.onClick.invoke(rowItem, this.index)
        }
    }
}
