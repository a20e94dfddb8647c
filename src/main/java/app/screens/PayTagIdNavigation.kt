/*
 * Opens the post publishing screen for an optional pay tag id.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.responses.PublishPostFragment

class PayTagIdNavigation(val payTagId: Int?) : ScreenFactory {
    override fun create(it: FragmentFactory): Fragment {
        // A null id still puts the key, with a null value.
        return PublishPostFragment().apply { arguments = bundleOf("payTagIdTag" to payTagId) }
    }
}
