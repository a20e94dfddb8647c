package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import deleteaccount.DeleteAccountFragment

/** The delete-account screen, as the security screen's second row (app.security.SecurityHelpAction) opens it. */
object HelpScreens : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment = DeleteAccountFragment()
}
