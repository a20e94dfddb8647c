/*
 * Builds a social bottom sheet for the user in a successful network result and stores it as the
 * fragment's pendingJob instead of showing it here.
 */
package app.profile3

import app.result.NetworkResult
import app.user.UserResponse
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem

/**
 * Handles new user bottom sheet display.
 */
internal class NewUserHandler(private val fragment: ProfileFragment) : (NetworkResult.Success<*>) -> Unit {
    override fun invoke(newUser: NetworkResult.Success<*>) {
        // The cast throws if error does not hold a UserResponse.
        val user = newUser.error as UserResponse
        val pendingJob = ComposeBottomSheet(
            SheetItem.SocialSheet(
                user,
                OnDataReceived(fragment),
                ActionTypeHandler(fragment, user)
            ),
            null
        )
        fragment.pendingJob = pendingJob
    }
}
