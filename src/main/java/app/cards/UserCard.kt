package app.cards

import account.ui.Header
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import api.model.UserProfile
import api.model.id
import app.follow.CardFollowButtonsController
import app.follow.rememberHost
import app.membership.FollowButton
import app.ui.profile2.FollowStateMapper
import com.quasavik.androidapp.R

/**
 * A user's row on a card (ContestBanner's creator): the avatar opens the user (OpenUser); unless it is the signed-in
 * user, the follow button of the shared follow states sends FollowUser with its state (ButtonStateHandler2).
 */
@Composable
fun UserCard(
    isMyProfile: State<Boolean>,
    modifier: Modifier,
    user: UserProfile,
    visibility: ScreenVisibility,
    cardFollowButtonsController: CardFollowButtonsController,
    onCardAction: (CardAction) -> Unit,
    isVisibleUser: Boolean,
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Header(
            modifier = Modifier.padding(end = 8.dp),
            avatarSize = 40.dp,
            onAvatarClick = { onCardAction(CardAction.OpenUser(user)) },
            name = user.avatar
        )
        Text(user.name.orEmpty(), Modifier.weight(1f), color = Color.White)
        if (!isMyProfile.value) {
            val host = rememberHost(cardFollowButtonsController, user.id)
            val followState = remember(host) { derivedStateOf(FollowStateMapper(host)) }.value
            val onFollow = remember(onCardAction, user) { ButtonStateHandler2(onCardAction, user) }
            FollowButton(followState) { onFollow(followState) }
        }
    }
}

/**
 * The request card's header (ComposableWrapper's names): the user's row as above, for the signed-in user
 * ([reopenNetworkCard]) without the follow button, then in [CardSettingMode.SettingButton] the card's menu button.
 */
@Composable
fun UserCard(
    reopenNetworkCard: State<Boolean>,
    followStatus: UserProfile,
    config: ScreenVisibility,
    modifier: Modifier,
    settingMode: CardSettingMode,
    dispatcher: CardFollowButtonsController,
    onAction: (CardAction) -> Unit,
    isEnabled: Boolean,
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        UserCard(reopenNetworkCard, Modifier.weight(1f), followStatus, config, dispatcher, onAction, isEnabled)
        if (settingMode == CardSettingMode.SettingButton) {
            IconButton(onClick = { onAction(CardAction.PostActions) }) {
                Icon(painterResource(R.drawable.ic_more), stringResource(R.string.more), tint = Color.Unspecified)
            }
        }
    }
}
