package membership

import app.banners.BannersResponse
import app.feed2.navigateTo
import app.navigation.Screen
import app.screens.TierScreen
import profilesettings.BaseBindingFragment

/**
 * Opens the fan's subscription to [membership] (TierScreen), as membership4.MembershipFragment calls it.
 * MembershipNavigation.kt declares it too but stays listed (its ProfileMembershipsFragment is declared nowhere);
 * this file goes when that one builds.
 */
fun BaseBindingFragment<*>.showMembership(membership: BannersResponse) =
    navigateTo(Screen.ScreenUtils.replaceScreen(TierScreen(membership)))
