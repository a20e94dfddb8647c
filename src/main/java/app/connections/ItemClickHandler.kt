/*
 * Opens the tapped user's profile from the fragment, passing true to openProfile.
 */
package app.connections

import app.extensions.openProfile
import app.user.UserResponse

class ItemClickHandler(
    private val viewModel: OfferFragment,
) : Function1<UserResponse, Unit> {
    override fun invoke(it: UserResponse) {
        it.openProfile(viewModel, true)
    }
}
