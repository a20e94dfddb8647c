/** Opens a card's user (app.feed2.ResponseActions): their profile on the current tab, the signed-in user's own as theirs. */
package app.feed2

import api.model.UserProfile
import api.model.id
import app.navigation.Screen
import app.profile3.OwnershipType
import app.screens.YourAccountScreen
import basefragment.BaseFragment

/** The signed-in user loads first: [SubscriptionMatchHandler] tells whether [user] is them; without them (a guest, a failed load)
 * [RefreshOnResultAction] opens [user] as another's. No error banner: the profile opens either way. */
fun openUser(user: UserProfile, fragment: BaseFragment<*>, showBottomBar: Boolean) = fragment.observeLiveData(
    fragment.mainActivity.userViewModel.loadMyUserProfile(), onSuccess = SubscriptionMatchHandler(user, fragment, showBottomBar),
    onError = RefreshOnResultAction(user, fragment, showBottomBar), handleFailure = false,
)

fun openUserProfile(user: UserProfile, fragment: BaseFragment<*>, showBottomBar: Boolean, isSameUser: Boolean) =
    fragment.navigateTo(Screen.create(YourAccountScreen(user.id, if (isSameUser) OwnershipType.YOUR else OwnershipType.NOT_YOUR, showBottomBar)))

/** The requests-with-a-user screen's new-request button: the user's profile (where a request is made), through the same
 * load ([PublishMatchHandler], [ActionDismissHandler]). */
fun openUserOrLogin(user: UserProfile, fragment: BaseFragment<*>) = fragment.observeLiveData(
    fragment.mainActivity.userViewModel.loadMyUserProfile(), onSuccess = PublishMatchHandler(user, fragment),
    onError = ActionDismissHandler(user, fragment), handleFailure = false,
)

fun openUserAccount(user: UserProfile, fragment: BaseFragment<*>, isSameUser: Boolean) = openUserProfile(user, fragment, true, isSameUser)
