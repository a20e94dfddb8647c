/*
 * Adapts a tab-and-profile callback into a one-argument tab handler by always passing the same
 * stored user response.
 */
package app.connections4

import api.model.UserProfile
import app.requests.RequestTab
import app.user.UserResponse

class ItemClickHandler(
    private val onItemClick: (RequestTab, UserProfile) -> Unit,
    private val extra: UserResponse,
) : (RequestTab) -> Unit {
    override fun invoke(p1: RequestTab) {
        onItemClick(p1, extra)
    }
}
