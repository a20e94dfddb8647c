package app.notfound

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.profile3.BottomNavigationFragment

/** The profile tab's screen when the user is not found: the profile toolbar over a content that can be refreshed. */
object UserNotFoundScreen : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment = BottomNavigationFragment()
}
