/*
 * Adapts a user tap into onItemSelected, with the fixed section key especially_for_you and no
 * position.
 */
package app.discover4

import app.user.UserResponse

internal class SpecialForYouCallback(
    private val onItemSelected: (String, UserResponse, Int?) -> Unit
) : (UserResponse) -> Unit {
    override fun invoke(it: UserResponse) {
        onItemSelected("especially_for_you", it, null)
    }
}
