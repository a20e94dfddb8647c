/*
 * Fragment extensions for the membership screens. They open a tier screen through the main
 * activity, open a user screen as a dialog, and load the profile. The profile load then hands off
 * to MembershipPurchaseHandler.
 */
package membership

import androidx.fragment.app.createViewModelLazy
import app.banners.BannersResponse
import basefragment.BaseFragment
import profilesettings.BaseBindingFragment
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import extensions.observeResult
import extensions.openDialog
import app.navigation.e
import app.feed2.navigateTo
import profile.ProfileMembershipsFragment
import api.model.UserProfile
import app.screens.TierScreen
import screens.UserScreen

fun BaseBindingFragment<*>.showMembership(membership: BannersResponse) {
    val activity = getMainActivity()
    // When getMainActivity returns null, nothing is shown and no error is raised.
    if (activity != null) {
        activity.navigateTo(e.a_2.a(TierScreen(membership)))
    }
}

/**
 * membership may be null; it is passed to UserScreen unchanged alongside the user.
 */
fun BaseFragment<*>.showUserProfile(membership: BannersResponse?, user: UserProfile) {
    openDialog(e.a_2.a(UserScreen(membership, user)))
}

/**
 * Loads the profile through the activity-scoped ProfileViewModel. On success,
 * MembershipPurchaseHandler launches the membership load for that user's id.
 */
fun ProfileMembershipsFragment.observeProfile() {
    observeResult(
        createViewModelLazy(
            ProfileViewModel::class,
            ProfileStoreProvider(this),
            ProfileActivityStoreProvider(this),
            ProfileFactoryProvider(this)
        ).value.loadProfile(),
        false,
        null,
        MembershipPurchaseHandler(this)
    )
}
