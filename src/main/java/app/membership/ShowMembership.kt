package app.membership

import app.banners.BannersResponse
import membership.showMembership as openSubscription
import profilesettings.BaseBindingFragment

/** membership.showMembership (the fan's subscription) in the form the "supported by me" list (app.ui.membership) calls it. */
fun showMembership(fragment: BaseBindingFragment<*>, membership: BannersResponse) = fragment.openSubscription(membership)
