package app.creators

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

/** The debug menu (app.debug.DebugMenuFragment, made by class name), as the welcome sheet's hidden debug link opens it. */
object ProfileSetupScreenCreator : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(ProfileSetupScreenCreator::class.java.classLoader!!, "app.debug.DebugMenuFragment")
}
