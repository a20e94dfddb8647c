/*
 * Calls onClickLink with the profile's url when invoked; a null url calls nothing.
 */
package app.content2

import app.user.UserResponse

internal class LinkClickAction(
    private val profile: UserResponse,
    private val onClickLink: (String) -> Unit,
) : () -> Unit {

    override fun invoke() {
        profile.url?.let(onClickLink)
    }
}
