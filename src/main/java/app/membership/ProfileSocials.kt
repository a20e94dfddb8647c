package app.membership

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.share.SocialNetwork
import app.share.SocialNetworkType
import app.ui.TintedIcon
import app.ui.image.DrawableIcon
import app.ui.loading.createRoundClickable
import app.ui.scroll.ScrollableRow
import app.user.UserResponse
import com.quasavik.androidapp.R

/**
 * Row of linked social network icons, with a single action button after them. The button edits the
 * profile for editable users and sends a message otherwise.
 */
@Composable
fun SocialLinksSection(
    user: UserResponse,
    modifier: Modifier = Modifier,
    socialsModifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    onSocialIconClick: (Pair<SocialNetworkType, SocialNetwork>) -> Unit,
    onEditProfileClick: () -> Unit,
    onShowNoSocialsBottomSheet: () -> Unit,
    onSendMessageClick: () -> Unit,
) {
    Row(
        modifier = modifier,
    ) {
        ScrollableRow(
            modifier = socialsModifier
                .weight(1f)
                .padding(start = 16.dp, end = 8.dp)
                .align(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            val socialNetworkEntries = user.getSocialNetworkEntries()

            // With no linked networks, a notice and an info icon that opens the bottom sheet
            // replace the icons.
            if (socialNetworkEntries.isEmpty()) {
                Text(
                    text = stringResource(R.string.no_social_networks_linked),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = ColorPalette.colorRed,
                    fontSize = 12.sp
                )
                DrawableIcon(
                    R.drawable.ic_info_v2,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .createRoundClickable(30.dp, onClick = { onShowNoSocialsBottomSheet() })
                )
            } else {
                socialNetworkEntries.forEach { entry ->
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .border(1.dp, ColorPalette.colorBorder, AppShapes.roundedShape)
                            .clip(AppShapes.roundedShape)
                            .clickable {
                                // The whole pair is passed on, so the handler gets both the
                                // network type and its link data.
                                onSocialIconClick(entry)
                            }
                    ) {
                        TintedIcon(
                            iconRes = entry.first.iconRes,
                            tint = ColorPalette.colorRed,
                            modifier = Modifier
                                .size(16.dp)
                                .align(Alignment.Center)
                        )
                    }
                }
            }
        }
        UserActionButton(
            user = user,
            onClick = {
                if (user.isEditable()) onEditProfileClick()
                else onSendMessageClick()
            },
            modifier = buttonModifier
        )
    }
}

@Composable
fun UserActionButton(
    user: UserResponse,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Enabled when the profile is editable or a lowest price exists. The disabled background keeps
    // the same color, so only the content shows the difference.
    val isEnable = user.isEditable() || user.getLowestPrice() != null
    Button(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        enabled = isEnable,
        shape = AppShapes.roundedShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = ColorPalette.colorButton,
            disabledBackgroundColor = ColorPalette.colorButton
        ),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        if (user.isEditable())
            Text(
                text = stringResource(id = R.string.edit_profile),
                color = ColorPalette.colorWhite,
                fontSize = 13.sp
            )
        else {
            val lowestPrice = user.getLowestPrice()
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.chat),
                    color = when (lowestPrice) {
                        // Red when there is no price, which matches the case where the button is
                        // disabled.
                        null -> ColorPalette.colorRed
                        else -> ColorPalette.colorWhite
                    },
                    fontSize = 13.sp
                )
                when {
                    // The price shows only when it exists, is above zero and the user's code is
                    // not 18330. For example, sign "€" with amount 5 reads "€5".
                    lowestPrice != null && user.getUserInfo().getCode() != 18330
                        && lowestPrice.getAmountInt() > 0
                    -> Text(
                        text = "${lowestPrice.getCurrencySign()}${lowestPrice.getAmountInt()}",
                        color = ColorPalette.colorIvory,
                        fontSize = 13.sp
                    )
                }

            }
        }
    }
}
