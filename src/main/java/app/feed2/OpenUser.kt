/** Opens a card's user (app.feed2.ResponseActions): their profile on the current tab, the signed-in user's own as theirs. */
package app.feed2

import api.model.UserProfile
import api.model.id
import app.navigation.Screen
import app.profile3.OwnershipType
import app.screens.YourAccountScreen
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

fun openUser(user: UserProfile, fragment: BaseFragment<*>, showBottomBar: Boolean) {
    val ownership = if (user.id == ProfileViewModel.currentUserId) OwnershipType.YOUR else OwnershipType.NOT_YOUR
    fragment.navigateTo(Screen.create(YourAccountScreen(user.id, ownership, showBottomBar)))
}

/** The requests-with-a-user screen's new-request button: the user's profile (where a request is made). The screen is
 * reached signed in only, so the sign-in half is never taken there. */
fun openUserOrLogin(user: UserProfile, fragment: BaseFragment<*>) = openUser(user, fragment, true)
