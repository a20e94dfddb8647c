package app.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.share.SocialNetwork
import app.share.SocialNetworkType
import app.social.ActiveSocialNetwork

/**
 * [ConnectionRow] as the social accounts screen (app.profile.social) calls it: [onBind] opens a linked network's
 * profile, [onBindClick] links (or relinks) the network, [onClick] unlinks it.
 */
@Composable
fun ConnectionRow(
    network: SocialNetworkType,
    account: ActiveSocialNetwork?,
    status: ProfileStatus,
    profile: SocialNetwork?,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp,
    onBind: (SocialNetworkType, SocialNetwork) -> Unit,
    onBindClick: (SocialNetworkType) -> Unit,
    onClick: (SocialNetworkType) -> Unit,
) = ConnectionRow(network, account, status, profile, modifier, horizontalPadding.value, onBind, onBindClick, onClick)
