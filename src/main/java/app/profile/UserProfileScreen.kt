package app.profile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.profile3.OwnershipType
import app.screens.YourAccountScreen

/** Another user's profile screen for a user id (YourAccountScreen, not the signed-in user's, opened from another screen). */
class UserProfileScreen(val userId: Int) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        YourAccountScreen(userId, OwnershipType.NOT_YOUR, true).create(argument)
}
