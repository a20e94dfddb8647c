/*
 * Opens the offer editor, optionally seeded with an existing offer.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.communication.CommunicationResponseV3
import app.navigation.ScreenFactory
import app.offer.edit.OfferEditFragment

class OldOfferNavigation(val communication: CommunicationResponseV3?) : ScreenFactory {
    override fun create(it: FragmentFactory): Fragment {
        // A null communication still writes the key, holding null, so the editor must handle a
        // missing offer.
        return OfferEditFragment().apply { arguments = bundleOf("OldOfferTag" to communication) }
    }
}
