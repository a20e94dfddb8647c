/*
 * Navigates from the profile fragment to the profile completion screen, imported here under that
 * alias.
 */
package app.profile3

import app.feed2.navigateTo
import app.navigation.FragmentScreen
import app.screens.EditProfileScreen as ProfileCompletionScreen

class NavigateToPageAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateTo(FragmentScreen.create(ProfileCompletionScreen))
    }
}
