/*
 * Composes the profile content from the fragment's observed response flow, its ownership flag and
 * a set of action objects built from the fragment.
 */
package app.profile3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.follow.rememberHost
import app.ui.profile2.ProfileScreen
import app.ui.loading.observeAsState

class ProfileContentComposable(
    private val isBottomBarVisible: State<Boolean>,
    private val fragment: ProfileFragment
) {
    @Composable
    operator fun invoke() {
        // remember keeps the ownership flag, the bottom-bar State and each wrapped action from the
        // first composition. ConnectWalletAction is not wrapped, so a new one is built on each
        // recomposition. postOpenAction marks the ownership tip shown.
        ProfileScreen.profileContent(
            responsesFlow = fragment.responsesFlow.observeAsState(),
            isOwner = remember { fragment.accountType.isOwner },
            connectWalletAction = ConnectWalletAction(fragment),
            followAction = remember { FollowClickAction(fragment) },
            shareAction = remember { ShareProfileAction(fragment) },
            openAvatarAction = remember { OpenAvatarAction(fragment) },
            openSocialFollow = remember { ToggleFollowAction(fragment) },
            state = remember { isBottomBarVisible },
            postOpenAction = remember { ObserveNavigationStateAction(fragment) },
            b3Data = rememberHost(fragment.profileViewModel.followManager, fragment.userId)
            )
    }
}
