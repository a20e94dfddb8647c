package app.loading

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.fragment.ContentFragment
import app.navigation.ScreenFactory

/** The placeholder shown in a tab while the user loads: an empty content screen. */
object LoadingScreen : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment = ContentFragment()
}
