package app.profile3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.feed2.observeLiveData
import app.feed2.navigateTo
import app.navigation.Screen
import app.result.NetworkResult
import app.user.UserResponse
import settings.SettingsTab
import tips.Tip

// The profile screen's parts under the names ProfileFragment and its handlers use.

// The header's taps (ProfileContentComposable passes them in app.ui.profile2.profileContent's order):
/** Back: the fragment's back handling. */
typealias ConnectWalletAction = BackPressedHandler
/** The "more" icon: the profile's actions sheet. */
typealias FollowClickAction = SendProfileEvent
/** The share icon. */
typealias OpenAvatarAction = ShareLinkClickHandler

/** The own profile's settings icon: opens the settings menu. */
class ShareProfileAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateTo(Screen.ScreenUtils.replaceScreen(SettingsTab))
    }
}

/** After [callback] (MembershipResultHandler), the user loads again: their Followers count changed. */
private fun ProfileFragment.reloadUser() {
    @Suppress("UNCHECKED_CAST")
    val user = responsesFlow as androidx.lifecycle.MutableLiveData<NetworkResult<UserResponse>>
    app.viewmodel.launchTask(profileViewModel, app.viewmodel.coroutines.UserProfileLoader(user, profileViewModel, userId))
}

/** observeLiveData as the actions sheet's handlers call it: [showActiveProgress] is its progress flag, [onError] gets a failure. */
internal fun <T> observeLiveData(
    fragment: ProfileFragment,
    liveData: LiveData<NetworkResult<T>>,
    showActiveProgress: Boolean,
    onError: ((NetworkResult.Failure<*>) -> Unit)?,
    onSuccess: (NetworkResult.Success<T>) -> Unit,
) = fragment.observeLiveData(liveData, showLoading = showActiveProgress, source = onError, successAction = onSuccess)

/** observeLiveData as the follow button calls it: [callback] gets a success, then the user reloads; [errorHandler] gets a failure. */
@JvmName("observeFollowChange")
internal fun <T> ProfileFragment.observeLiveData(
    liveData: LiveData<NetworkResult<T>>,
    withoutError: Boolean,
    callback: (NetworkResult.Success<T>) -> Unit,
    errorHandler: (NetworkResult.Failure<*>) -> Unit,
) = observeLiveData(liveData, withoutError, source = errorHandler) { callback(it); reloadUser() }

/** The avatar URL state ([ProfileFragment.avatarUrlState]) as the avatar upload sets it. */
internal val ProfileFragment.imageStripFromCamera get() = avatarUrlState

/** The profile's actions sheet, built once the user loads ([ProfileFragment.pendingJob]). */
internal val ProfileFragment.profileDialog get() = pendingJob

/** The video player's view model, as the handlers that stop or pause playback name it. */
internal val ProfileFragment.playbackManager get() = videoPlayerViewModel

/** The user's black-list level ([UserResponse.getBlackListedLevel]). */
internal val UserResponse.blackListedLevel get() = getBlackListedLevel()

/** An activity view model itself, as the handlers read the fragment's view models (through their Lazy's value). */
internal val <VM : ViewModel> VM.value: VM get() = this

/** The profile's content below the header (stats, tabs and wall) as ProfileFragment calls it: MainScreenContent. */
@Composable
fun ProfileScreenContent(
    fragment: ProfileFragment,
    selectedIndex: MutableState<Tip?>,
    isBottomBarVisibleState: State<Boolean>
) = MainScreenContent(fragment, selectedIndex, isBottomBarVisibleState)()

/** The user's type ([UserResponse.creatorOrUserWay]) as the tips' next-step check calls it. */
internal fun UserResponse.getCreatorOrUserWay() = creatorOrUserWay
