package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

/** The report screen (app.ui.fragments.ProfileFragment, made by class name until it builds) for a user ("UserIdTag") or a post ("CardIdTag"). */
class ReportScreen(private val userId: Int?, private val cardId: Int?) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(ReportScreen::class.java.classLoader!!, "app.ui.fragments.ProfileFragment").apply {
            arguments = bundleOf("UserIdTag" to userId, "CardIdTag" to cardId)
        }
}
