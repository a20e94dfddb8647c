/*
 * Opens Discover with the user's account screen. It gets the bottom navigation view model through
 * the host's view model lookups and asks it to open the Discover tab with one replaced screen.
 * That screen is another user's account view carrying the user's count.
 */
package app.profile.screen

import androidx.fragment.app.createViewModelLazy
import app.auth.bridge.BottomTab
import app.feed2.VnActivityLookup
import app.feed2.VnFactoryProducer
import app.feed2.VnStoreLookup
import app.profile3.OwnershipType
import app.screens.YourAccountScreen
import app.user.UserResponse
import app.navigation.Screen
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel

/**
 * Switches the bottom navigation to Discover and opens the account screen there.
 */
class MarkDiscoverAction(
    private val host: ChatFragment,
    private val user: UserResponse,
) : () -> Unit {
    override fun invoke() {
        val count = user.count
        // createViewModelLazy returns a Lazy; reading value here resolves the model immediately,
        // on each run of the action.
        val bottomNavigationViewModel = host.createViewModelLazy(
            BottomNavigationViewModel::class,
            VnStoreLookup(host),
            VnActivityLookup(host),
            VnFactoryProducer(host),
        ).value
        bottomNavigationViewModel.openTabWithScreens(
            tabs = BottomTab.Discover,
            qnaScreens = listOf(
                Screen.ScreenUtils.replaceScreen(
                    YourAccountScreen(
                        receivedMessagesCount = count,
                        isYourAccount = OwnershipType.NOT_YOUR,
                        isFromOtherUser = true
                    )
                )
            )
        )
    }
}
