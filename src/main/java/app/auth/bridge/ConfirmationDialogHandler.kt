/*
 * Acts as a result callback: when a successful user response has showOnboarding set, it replaces
 * the current screen with onboarding, and otherwise it does nothing.
 */
package app.auth.bridge

import app.feed2.navigateTo
import app.navigation.Screen as NavScreen
import app.result.NetworkResult
import app.onboarding.Creators
import app.user.UserResponse

class ConfirmationDialogHandler(private val screen: BottomNavigationFragment) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        // A null or non-Success value throws here.
        obj as NetworkResult.Success<*>
        if ((obj.data as UserResponse).showOnboarding) {
            val m = NavScreen.ScreenUtils.replaceScreen(Creators.ONBOARDING)
            screen.navigateTo(m)
        }
    }
}
