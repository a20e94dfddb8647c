/*
 * Renders one social-network connection line in the profile editor as composables. ConnectionRow
 * lays out a StatusIndicator icon, then the account name with an optional badge and status text,
 * then a RelinkableConnectionCard action icon. All three read the same ProfileStatus for their
 * colors and icons, and the card also uses it to pick which callback a tap reaches. ConnectionRow
 * wraps its own onAction into the card's onConnect and passes onRelink and onDisconnect through
 * unchanged.
 */
package app.profile.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.content.Button as AppButton
import buttonstate.ButtonState
import com.quasavik.androidapp.R
import app.ui.loading.thenIf as addIf
import app.social.ActiveSocialNetwork
import app.share.SocialNetwork
import app.share.SocialNetworkType
import app.resources.StringResource
import exoplayer.Style.StyleSpec as ButtonTextStyle
import theme.BadgeColor
import theme.BadgeShape
import theme.IconBackground
import theme.IconShape
import theme.IconTint
import app.ui.TintedIcon

/**
 * Shows a relink button only for NEED_REBIND, then a tappable 32dp icon. A tap on the icon is sent
 * by state.ordinal: 0 and 3 call onDisconnect, 1 calls onConnect, 2 calls onRelink, and any other
 * ordinal does nothing.
 */
@Composable
fun RelinkableConnectionCard(
    state: ProfileStatus,
    type: SocialNetworkType,
    modifier: Modifier = Modifier,
    onConnect: (SocialNetworkType) -> Unit,
    onRelink: (SocialNetworkType) -> Unit,
    onDisconnect: (SocialNetworkType) -> Unit
) {
    Row(modifier = modifier) {
        if (state == ProfileStatus.NEED_REBIND) {
            AppButton(
                text = StringResource.of(R.string.relink),
                onClick = { onRelink(type) },
                style = ButtonTextStyle.Custom(fontSize = 13.sp),
                width = 104.dp,
                height = 32.dp,
                state = ButtonState.ACTIVE,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(end = 16.dp)
            )
        }

        // clip comes before clickable, so the touch ripple stays inside IconShape.
        Box(
            modifier = Modifier
                .clip(IconShape)
                .clickable {
                    // The tap is routed by the status ordinal
                    when (state.ordinal) {
                        0 -> {
                            onDisconnect(type)
                        }

                        1 -> {
                            onConnect(type)
                        }

                        2 -> {
                            onRelink(type)
                        }

                        // Ordinal 3 takes the same disconnect path as ordinal 0.
                        3 -> {
                            onDisconnect(type)
                        }

                        else -> Unit
                    }
                }
                .align(Alignment.CenterVertically)
        ) {
            // Faint backdrop: IconBackground at 10% opacity, 32dp square, with the 16dp icon
            // centred on top.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .alpha(0.1f)
                    .background(IconBackground, IconShape)
            ) {}
            TintedIcon(
                iconRes = state.actionIcon,
                tint = IconTint,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(16.dp)
            )
        }
    }
}

/**
 * horizontalPadding is a plain Float turned into dp, so 16f gives 16dp on each side. With the
 * defaults, every callback does nothing.
 */
@Composable
fun ConnectionRow(
    type: SocialNetworkType,
    activeNetwork: ActiveSocialNetwork? = null,
    state: ProfileStatus,
    socialNetwork: SocialNetwork?,
    modifier: Modifier = Modifier,
    horizontalPadding: Float = 0f,
    onAction: (SocialNetworkType, SocialNetwork) -> Unit = NoOpPairCallback,
    onRelink: (SocialNetworkType) -> Unit = NoOpItemCallback,
    onDisconnect: (SocialNetworkType) -> Unit = NoOpItemListener
) {
    // The whole row is tappable only when an account is linked and the state is not
    // ACTIVATED_IN_CREATE_REQUEST. With socialNetwork null, there is no row click whatever the
    // state.
    val shouldBeConnected = socialNetwork != null && state != ProfileStatus.ACTIVATED_IN_CREATE_REQUEST
    Row(
        modifier = modifier
            .addIf(shouldBeConnected) {
                // ?.let is still needed because shouldBeConnected does not narrow the nullable
                // type inside the lambda.
                clickable { socialNetwork?.let { onAction(type, it) } }
            }
            .padding(horizontal = horizontalPadding.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        // UNKNOWN types get no indicator, so the text column starts at the row's padded edge.
        if (type != SocialNetworkType.UNKNOWN) {
            StatusIndicator(
                iconRes = type.icon,
                state = state,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }

        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f, fill = true)
        ) {
            Row {
                // The label falls back in order: the account nickname, then the active network's
                // name, then the type's title. With no socialNetwork and no activeNetwork,
                // type.title is shown.
                Text(
                    text = socialNetwork?.getNickname()
                        ?: activeNetwork?.getName()
                        ?: type.title,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = state.borderColor,
                    fontSize = 16.sp
                )

                // NEED_REBIND adds an 8dp BadgeColor dot after the name, alongside the relink
                // button the card shows for the same state.
                if (state == ProfileStatus.NEED_REBIND) {
                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .background(BadgeColor, BadgeShape)
                            .size(8.dp)
                            .align(Alignment.CenterVertically)
                    )
                }
            }

            // The status line is keyed on ordinal, like the card's tap routing: 0 shows
            // "Connected", 2 shows "Not connected", and every other ordinal shows nothing.
            val statusText: String? = when (state.ordinal) {
                0 -> {
                    "Connected"
                }

                2 -> {
                    "Not connected"
                }

                else -> {
                    null
                }
            }

            if (statusText != null) {
                // state.tint must be non-null for ordinals 0 and 2, because the !! throws
                // otherwise.
                Text(
                    text = statusText,
                    modifier = Modifier.padding(top = 2.dp),
                    color = state.tint!!,
                    fontSize = 11.sp
                )
            }
        }

        // The card's onConnect reaches onAction only when state is ACTIVATED_IN_CREATE_REQUEST and
        // an account exists, which is the state where the row click is off. In any other state the
        // call is dropped.
        RelinkableConnectionCard(
            state = state,
            type = type,
            modifier = Modifier.align(Alignment.CenterVertically),
            onConnect = {
                when (state) {
                    ProfileStatus.ACTIVATED_IN_CREATE_REQUEST -> {
                        if (socialNetwork != null) {
                            onAction(type, socialNetwork)
                        }
                    }

                    else -> Unit
                }
            },
            onRelink = onRelink,
            onDisconnect = onDisconnect
        )
    }
}


/**
 * Unlike the card icon, the backdrop's alpha and color and the icon tint all come from state, so
 * the same network icon changes look with each status.
 */
@Composable
fun StatusIndicator(
    iconRes: Int,
    state: ProfileStatus,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.clip(IconShape)) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .alpha(state.circleAlpha)
                .background(state.circleColor, IconShape)
        ) {}
        TintedIcon(
            iconRes = iconRes,
            tint = state.backgroundColor,
            modifier = Modifier
                .align(Alignment.Center)
                .size(16.dp)
        )
    }
}
