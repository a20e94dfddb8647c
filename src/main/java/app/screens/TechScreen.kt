package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory
import app.tech.TechScreenFragment
import app.tech.TechAction
import app.tech.TechScreenType

/** The technical error screen (no internet, API problem, update needed) of the given type. */
class TechScreen(val screenType: TechScreenType, val isHideSystemButtons: Boolean) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        TechScreenFragment().apply {
            arguments = bundleOf("TechScreenTypeTag" to screenType, "isHideSystemButtonsTag" to isHideSystemButtons)
        }

    /** The types the remote config check opens: an update the app needs, or the app blocked (its button acts by [TechAction]). */
    object Type {
        val UpdateRequired: TechScreenType get() = TechScreenType.AppUpdate
    }

    object Content {
        fun Blocked(action: TechAction): TechScreenType = TechScreenType.ApiProblem.ApiProblemWithRetry(action)
    }
}
