/*
 * Zero-argument action that calls onClick with the profile captured at construction.
 */
package app.content2

import app.user.UserResponse

internal class ProfileItemClickAction(
    private val profile: UserResponse,
    private val onClick: (UserResponse) -> Unit,
) : () -> Unit {

    override fun invoke(): Unit = onClick(profile)
}
