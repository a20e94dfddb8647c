package app.help

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

/** The help screen (app.ui.help.HelpFragment, made by the container's FragmentFactory), opened from the settings menu. */
object HelpCenterScreen : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(HelpCenterScreen::class.java.classLoader!!, "app.ui.help.HelpFragment")
}
