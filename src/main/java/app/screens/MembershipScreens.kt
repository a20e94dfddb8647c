package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.model.UserProfile
import app.banners.BannersResponse
import app.navigation.ScreenFactory

/** A creator's memberships as a fan sees them (membership4.MembershipFragment; the key it reads). */
class UserMembershipsScreen(val user: UserProfile) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        membership4.MembershipFragment().apply { arguments = bundleOf("UserTag" to user) }
}

/** The buy screen of one of [user]'s memberships (app.membership5.MembershipFragment; the keys it reads). */
class TierUserScreen(val membership: BannersResponse?, val user: UserProfile) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        app.membership5.MembershipFragment().apply { arguments = bundleOf("TierTag" to membership, "UserTag" to user) }
}

/** The fan's subscription to [membership] (app.membership6.MembershipFragment; the key it reads). */
class TierScreen(val membership: BannersResponse) : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        app.membership6.MembershipFragment().apply { arguments = bundleOf("TierTag" to membership) }
}

/** A user's memberships ([UserMembershipsScreen]), as the profile's thanks-for-following sheet (app.profile3.ShowPopupAction) opens them. */
typealias UserScreen = UserMembershipsScreen
