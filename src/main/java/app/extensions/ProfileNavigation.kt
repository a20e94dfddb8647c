/** Opening a user's profile from a screen. */
package app.extensions

import app.feed2.navigate
import app.navigation.Screen
import app.profile3.OwnershipType
import app.screens.YourAccountScreen
import app.user.UserResponse
import basefragment.BaseFragment

/** Opens this user's profile (not the signed-in user's) in the fragment's tab. */
fun UserResponse.openProfile(fragment: BaseFragment<*>, isFromOtherUser: Boolean) {
    fragment.navigate(Screen.ScreenUtils.replaceScreen(YourAccountScreen(userInfo.id, OwnershipType.NOT_YOUR, isFromOtherUser)))
}
