package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.Screen
import app.navigation.ScreenFactory
import app.profile.report.ReportFragment
import app.ui.fragments.ProfileFragment

/** The report screen (app.ui.fragments.ProfileFragment: the reasons) for a user ("UserIdTag") or a post ("CardIdTag"). */
class ReportScreen(private val userId: Int?, private val cardId: Int?) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        ProfileFragment().apply { arguments = bundleOf("UserIdTag" to userId, "CardIdTag" to cardId) }
}

/** The report's comment step (app.profile.report.ReportFragment) for the reason picked on the reasons screen. */
fun CardReasonScreen(selectedUserId: Int?, selectedCardId: Int?, selectedReasonId: Int) = Screen.create(object : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment = ReportFragment().apply {
        arguments = bundleOf("UserIdTag" to selectedUserId, "CardIdTag" to selectedCardId, "ReasonIdTag" to selectedReasonId)
    }
})
