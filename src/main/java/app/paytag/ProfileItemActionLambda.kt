/*
 * Passes a tapped UserProfile and the fragment to openUser, always with the flag true.
 */
package app.paytag

import api.model.UserProfile
import app.feed2.openUser

internal class ProfileItemActionLambda(
    private val fragment: PayTagFragment,
) : Function1<UserProfile, Unit> {

    override fun invoke(user: UserProfile) {
        openUser(user, fragment, true)
    }
}
