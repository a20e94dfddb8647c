/*
 * Builds a social bottom sheet from the freshly loaded user and stores it as the host's pending
 * job instead of showing it. ActionTypeHandler receives that same user for menu actions.
 */
package app.profile3

import app.result.NetworkResult
import app.user.UserResponse
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem

class UserLoadedHandler(private val host: ProfileFragment) : (NetworkResult.Success<*>) -> Unit {

    override fun invoke(newUser: NetworkResult.Success<*>) {
        val user = newUser.data as UserResponse
        val bottomSheet = ComposeBottomSheet(
            SheetItem.SocialSheet(
                user,
                OnDataReceived(host),
                ActionTypeHandler(host, user)
            ),
            null
        )
        host.pendingJob = bottomSheet
    }
}
