package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

/** The delete-account screen, as the security screen's second row (app.security.SecurityHelpAction) opens it; by class name (J68). */
object HelpScreens : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(HelpScreens::class.java.classLoader!!, "deleteaccount.DeleteAccountFragment")
}
