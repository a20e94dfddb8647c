/*
 * Opens a full chat fragment for one media request item.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.media2.MediaResponseItem

class RequestNavigation(
    val requestData: MediaResponseItem
) : ScreenFactory {
    override fun create(it: FragmentFactory): Fragment {
        // The fragment is created by class name through the factory, so the string must name a
        // real Fragment class reachable from this class loader.
        return it.instantiate(RequestNavigation::class.java.classLoader!!, "io.ChatFullFragment").apply { arguments = bundleOf("RequestTag" to requestData) }
    }
}
