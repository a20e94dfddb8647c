package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.ui.changepassword.ChangePasswordFragment

/** The change-password screen, as the security screen's first row (app.security.SecurityDataAction) opens it. */
object DataScreens : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment = ChangePasswordFragment()
}
