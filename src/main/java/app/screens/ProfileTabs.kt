package app.screens

import app.navigation.ScreenFactory
import app.profile.ProfileDestination

/** The profile screen NavigateOnSuccess opens: the signed-in user's own profile. */
object ProfileTabs {
    val PROFILE: ScreenFactory = ProfileDestination
}
