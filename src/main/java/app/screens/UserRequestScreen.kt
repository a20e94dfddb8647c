/*
 * Builds the request form screen: create puts the offer, the user and the chosen pay tag into a
 * new OfferFragment's arguments, making the fragment directly rather than through the given
 * FragmentFactory.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.communication.CommunicationResponseV3
import app.communication.CommunicationType
import app.connections.OfferFragment
import app.navigation.ScreenFactory
import app.paytag2.PayTagResponse
import app.user.UserResponse

/** The request form (OfferFragment) for [user]'s [offer], with [payTag] chosen (ResponseUserRequestHandler, a pay tag's "Request"). */
class UserRequestScreen(
    val user: UserResponse,
    val requestType: CommunicationType,
    val payTag: PayTagResponse,
    val offer: CommunicationResponseV3,
) : ScreenFactory {
    override fun create(it: FragmentFactory): Fragment {
        // bundleOf throws IllegalArgumentException for a value type a Bundle can't hold, so these
        // three must stay Parcelable or Serializable.
        val args = bundleOf("OfferTag" to offer, "UserTag" to user, "PayTagResponseTag" to payTag)
        return OfferFragment().apply { arguments = args }
    }
}
