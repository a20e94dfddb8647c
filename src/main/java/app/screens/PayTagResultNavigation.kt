/*
 * Opens the PayTagFragment from app.paytag, not the app.paytag.ui one, with a PayTagResponse.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.paytag.PayTagFragment
import app.paytag2.PayTagResponse

class PayTagResultNavigation(val item: PayTagResponse) : ScreenFactory {
    override fun create(it: FragmentFactory): Fragment {
        // Same argument key as the other pay tag factory, so both fragments read it alike.
        return PayTagFragment().apply { arguments = bundleOf("PayTagResponseTag" to item) }
    }
}
