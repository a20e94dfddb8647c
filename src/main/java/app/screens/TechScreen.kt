package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.tech.TechScreenFragment
import app.tech.TechScreenType

/** The technical error screen (no internet, API problem, update needed) of the given type. */
class TechScreen(val screenType: TechScreenType, val isHideSystemButtons: Boolean) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        TechScreenFragment().apply {
            arguments = bundleOf("TechScreenTypeTag" to screenType, "isHideSystemButtonsTag" to isHideSystemButtons)
        }
}
