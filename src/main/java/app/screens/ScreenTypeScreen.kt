package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.creator.help.ScreenType
import app.navigation.ScreenFactory

/** The "how it works" help screen (app.creator.help.HowItWorksFragment, made by the container's FragmentFactory) for a screen type. */
class ScreenTypeScreen(val screenType: ScreenType) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(ScreenTypeScreen::class.java.classLoader!!, "app.creator.help.HowItWorksFragment").apply {
            arguments = bundleOf("ScreenTypeTag" to screenType)
        }
}
