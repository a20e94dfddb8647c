package screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

/** The screen the profile toolbar's settings icon opens: profilesettings.ProfileSettingsFragment, made by the container's FragmentFactory. */
object ToolbarActionScreen : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(ToolbarActionScreen::class.java.classLoader!!, "profilesettings.ProfileSettingsFragment")
}
