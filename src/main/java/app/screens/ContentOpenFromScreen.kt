package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.discover.DiscoverFragment
import app.navigation.ScreenFactory

/** The categories chooser (app.discover.DiscoverFragment, by class name), told where it was opened from. */
class ContentOpenFromScreen(val openFrom: DiscoverFragment.OpenSource) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(ContentOpenFromScreen::class.java.classLoader!!, "app.discover.DiscoverFragment").apply {
            arguments = bundleOf("OpenFromTag" to openFrom)
        }
}
