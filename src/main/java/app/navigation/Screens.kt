package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/** The screens NavigateToSupportHandler names. */
object Screens {
    /** The page after a report is sent: profile.ProfileFragment (thanks; Done goes back to the screen the report was opened from). Guess from the report flow. */
    val SUPPORT: ScreenFactory = object : ScreenFactory {
        override fun create(argument: FragmentFactory): Fragment = profile.ProfileFragment()
    }
}
