/*
 * Binds an item and a user response to onItemClick, giving a no-argument action; the response
 * fills the UserProfile parameter.
 */
package app.connections4

import api.model.UserProfile
import app.connections2.ConnectionWithUserResponse
import app.user.UserResponse

class ItemClickAction2(
    private val onItemClick: (ConnectionWithUserResponse, UserProfile) -> Unit,
    private val item: ConnectionWithUserResponse,
    private val extra: UserResponse,
) : () -> Unit {
    override fun invoke() {
        onItemClick(item, extra)
    }
}
