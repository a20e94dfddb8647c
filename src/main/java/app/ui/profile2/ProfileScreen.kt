package app.ui.profile2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.result.NetworkResult
import app.singletons.showSingleState
import app.tips.IconButton
import app.ui.usercard.FollowButtonState
import app.user.UserResponse

@Composable
internal fun profileContent(
  userLoadState: State<NetworkResult<UserResponse>>,
  isSelf: Boolean,
  onBackClick: () -> Unit,
  onUserActionsClick: () -> Unit,
  onSettingsClick: () -> Unit,
  onShareClick: (UserResponse) -> Unit,
  onFollowClick: (UserResponse) -> Unit,
  isShowTip: State<Boolean>,
  onHideTip: () -> Unit,
  followButtonState: State<FollowButtonState>
) {
  showSingleState(userLoadState, user = { user ->
    Box(Modifier, Alignment.TopStart) {
      // Drawn first inside the Box, so the tip's layer lies under the header: the header's buttons take their taps, a tap
      // beside them hides the tip (its card shows in the content below).
      if (isShowTip.value) IconButton(
        modifier = Modifier.heightIn(min = 55.dp),
        action = { onHideTip() },
        isShowSwitcher = false
      )
      // A non-empty communicationData marks the settings icon in the own-profile toolbar with a
      // dot.
      val isShowBug = user.communicationData.isNotEmpty()
      if (isSelf) {
        // Arguments bind by position: isBlocked becomes the toolbar's isVerified flag and
        // isTrashed its isCentered flag, which hides share and settings.
        toolbar(user.name, onSettingsClick, isShowBug, {
          onShareClick(user)
        }, user.isBlocked, user.isTrashed)
      } else {
        ProfileHeader(
          onBackClick, user.name, onUserActionsClick, user.isBlocked,
          user, onFollowClick, followButtonState
        )
      }

    }
  })
}

/** The header as the profile screen (app.profile3.ProfileContentComposable) calls it, under its own argument names, in [profileContent]'s order. */
object ProfileScreen {
  @Composable
  fun profileContent(
    responsesFlow: State<NetworkResult<UserResponse>>,
    isOwner: Boolean,
    connectWalletAction: () -> Unit,
    followAction: () -> Unit,
    shareAction: () -> Unit,
    openAvatarAction: (UserResponse) -> Unit,
    openSocialFollow: (UserResponse) -> Unit,
    state: State<Boolean>,
    postOpenAction: () -> Unit,
    b3Data: State<FollowButtonState>
  ) = app.ui.profile2.profileContent(
    responsesFlow, isOwner, connectWalletAction, followAction, shareAction, openAvatarAction, openSocialFollow, state,
    postOpenAction, b3Data
  )
}
