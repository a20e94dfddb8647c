package destinations

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

/** The screen after the account is deleted (deleteaccount.DeleteSuccessFragment), showing [email] (the key it reads). */
class DeleteSuccessDestination(val email: String?) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        deleteaccount.DeleteSuccessFragment().apply { arguments = bundleOf("EmailTag" to email) }
}

/** The memberships the signed-in user bought, "supported by me" (app.ui.membership.MembershipFragment; it loads them itself). */
class MembershipsDestination(val userId: Int) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment = app.ui.membership.MembershipFragment()
}
