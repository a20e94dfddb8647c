/*
 * Opens an offer screen, passing the offer and the user profile it concerns.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.model.UserProfile
import app.communication.CommunicationResponseV3
import app.navigation.ScreenFactory
import app.connections.OfferFragment as ProfileFragment

class OfferUserNavigation(val offer: CommunicationResponseV3, val user: UserProfile) : ScreenFactory {
    override fun create(it: FragmentFactory): Fragment {
        // ProfileFragment is an import alias for OfferFragment; the label picks the factory's user
        // rather than any fragment member of that name.
        return ProfileFragment().apply { arguments = bundleOf("OfferTag" to offer, "UserTag" to this@OfferUserNavigation.user) }
    }
}
