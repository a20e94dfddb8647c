package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.ui.hilt.BottomBarFragment

/** The screen the Tego wallet sheet's "learn more" opens (ShowDialogOnSuccess): the wallet's presentation, app.ui.hilt.BottomBarFragment. */
object StartTabs {
    val START: ScreenFactory = object : ScreenFactory {
        override fun create(argument: FragmentFactory): Fragment = BottomBarFragment()
    }
}
