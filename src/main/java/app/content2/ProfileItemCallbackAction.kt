/*
 * Binds one profile to onClick, so invoking it calls onClick with that profile.
 */
package app.content2

import app.user.UserResponse

internal class ProfileItemCallbackAction(
    private val profile: UserResponse,
    private val onClick: (UserResponse) -> Unit,
) : () -> Unit {

    override fun invoke(): Unit = onClick(profile)
}
