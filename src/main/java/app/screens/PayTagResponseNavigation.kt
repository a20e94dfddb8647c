/*
 * Opens a pay tag screen from the app.paytag.ui package with one PayTagResponse.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.paytag.ui.PayTagFragment
import app.paytag2.PayTagResponse

class PayTagResponseNavigation(val item: PayTagResponse) : ScreenFactory {
    override fun create(it: FragmentFactory): Fragment {
        // The key must match what this PayTagFragment reads.
        return PayTagFragment().apply { arguments = bundleOf("PayTagResponseTag" to item) }
    }
}
