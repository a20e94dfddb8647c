package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.discover3.DiscoverFragment.FilterPage
import app.navigation.ScreenFactory

/** The country, language or currency picker (app.discover3.DiscoverFragment, made by the container's FragmentFactory) on [filterType]'s page. */
class TypeScreen(val filterType: FilterPage) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(TypeScreen::class.java.classLoader!!, "app.discover3.DiscoverFragment").apply {
            arguments = bundleOf("TYPE" to filterType)
        }
}
