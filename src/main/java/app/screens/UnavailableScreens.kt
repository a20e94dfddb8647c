package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

/** The screens shown when the account can't be used: UNAVAILABLE is the suspended-account screen (app.ui.suspended.SuspendedFragment, made by class name until it builds). */
enum class UnavailableScreens(private val className: String) : ScreenFactory {
    UNAVAILABLE("app.ui.suspended.SuspendedFragment");

    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(UnavailableScreens::class.java.classLoader!!, className)
}
