package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.z_2
import app.navigation.ScreenFactory
import app.paytag.PayTagFragment
import app.paytag2.PayTagResponse

/**
 * Uses the same "PayTagResponseTag" key as PayTagResponseNavigation, but targets
 * app.paytag.PayTagFragment.
 */
class PayTagResultNavigation(val item: PayTagResponse) : ScreenFactory {
    override fun create(it: z_2): Fragment {
        return PayTagFragment().apply { arguments = bundleOf("PayTagResponseTag" to item) }
    }
}
