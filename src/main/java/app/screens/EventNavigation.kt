/*
 * Opens a discover screen for one event.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.event.Event
import app.navigation.ScreenFactory

class EventNavigation(val event: Event) : ScreenFactory {
    override fun create(it: FragmentFactory): Fragment {
        // The fragment is created from its class name through the given factory, so that string
        // must name a real Fragment class.
        return it.instantiate(EventNavigation::class.java.classLoader!!, "app.discover2.DiscoverFragment").apply { arguments = bundleOf("Event" to event) }
    }
}
