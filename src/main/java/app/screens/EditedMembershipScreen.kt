package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import app.banners.BannersResponse
import app.navigation.ScreenFactory
import membership3.MembershipFragment

/** The editor of [membership] (a new one when null), as the creator's memberships (membership2.MembershipFragment) open it. */
class EditedMembershipScreen(val membership: BannersResponse?) : ScreenFactory {
    override fun create(argument: FragmentFactory) =
        MembershipFragment().apply { arguments = bundleOf("MembershipTag" to membership) }
}

