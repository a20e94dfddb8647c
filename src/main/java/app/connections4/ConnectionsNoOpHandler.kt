/*
 * Callback taking a transaction direction and a user response that does nothing with either.
 */
package app.connections4

import app.user.UserResponse
import connections.TransactionDirection

object ConnectionsNoOpHandler : (TransactionDirection, UserResponse) -> Unit {
    override fun invoke(
        p1: TransactionDirection,
        p2: UserResponse,
    ) {
        // NO-OP
    }
}
