package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import profileedit.EditProfileFragment

/** The own profile's edit screen, as the settings menu and the profile open it: profileedit.EditProfileFragment in its EditProfile mode. */
object EditProfileScreen : ScreenFactory {
    /** The same screen, under the name the profile's video action uses. */
    val instance: EditProfileScreen get() = this

    override fun create(argument: FragmentFactory): Fragment =
        EditProfileFragment.Factory.newInstance(EditProfileFragment.EditMode.EditProfile)
}
