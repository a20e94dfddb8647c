package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import java.io.Serializable

/**
 * The own profile's edit screen, as the settings menu and the profile open it: profileedit.EditProfileFragment in its
 * EditProfile mode, made by the container's FragmentFactory by class name (its mode looked up by name) until J38 builds.
 */
object EditProfileScreen : ScreenFactory {
    /** The same screen, under the name the profile's video action uses. */
    val instance: EditProfileScreen get() = this

    override fun create(argument: FragmentFactory): Fragment {
        val loader = EditProfileScreen::class.java.classLoader!!
        val mode = Class.forName("profileedit.EditProfileFragment\$EditMode", true, loader).enumConstants!!
            .first { (it as Enum<*>).name == "EditProfile" } as Serializable
        // The key EditProfileFragment.screenType reads.
        return argument.instantiate(loader, "profileedit.EditProfileFragment").apply { arguments = bundleOf("ScreenTypeTag" to mode) }
    }
}
