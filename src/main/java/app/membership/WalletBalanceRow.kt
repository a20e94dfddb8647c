/*
 * Lays out two equal-width tappable cards side by side, each with its own click callback supplied
 * by the caller. The left card shows the estimated balance taken from the passed State of a
 * network result. That State is unpacked through the showSingleState extension, which receives a
 * placeholder for loading and a composable for loaded content. The right card shows the tEGO
 * balance read directly from the user profile, so it has no loading placeholder. Both cards are
 * built from the shared cardModifier, so they get the same weight and height, then add their own
 * background colour, clip and click handling.
 */
package app.membership

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import y1.z_2 as FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.model.BalanceResponse
import app.result.NetworkResult
import app.ui.singletons.showSingleState as showThreeStates
import app.user.UserResponse
import com.quasavik.androidapp.R

@Composable
fun WalletBalanceRow(
    onBalanceClick: () -> Unit,
    onTegoWalletClick: () -> Unit,
    balanceLoad: State<NetworkResult<BalanceResponse>>,
    userProfile: UserResponse,
    modifier: Modifier = Modifier
) {
    // spacedBy puts a fixed 16dp gap between the cards, and because each card has weight 1f, each
    // one takes half of the width that remains.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Both cards share the same width weight and height
        val cardModifier = Modifier.weight(1f, true).height(72.dp)
        // The background is painted with the card shape before clip, and clickable comes after
        // clip, so the press ripple is drawn inside the rounded shape instead of the full
        // rectangle.
        Box(
            modifier = cardModifier
                .background(ColorPalette.colorBalanceCard, AppShapes.card)
                .clip(AppShapes.card)
                .clickable { onBalanceClick() }
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = stringResource(R.string.balance),
                    modifier = Modifier,
                    color = ColorPalette.colorRed,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.G
                )
                // Only loading and content slots are passed here. The loading dash uses the same
                // size and weight as the real value, so the card keeps its text height while the
                // balance is being fetched.
                balanceLoad.showThreeStates(
                    loading = {
                        Text(
                            text = "-",
                            color = ColorPalette.colorWhite,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.H
                        )
                    },
                    content = { balance ->
                        Text(
                            text = balance.estimatedBalance.toString(),
                            color = ColorPalette.colorWhite,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.H
                        )
                    }
                )
            }
            // This decorative image has no content description. It is declared after the column,
            // so it is drawn on top of the column, and it is pinned to the card's bottom-right
            // corner.
            Image(
                painter = painterResource(R.drawable.ic_card_item),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd)
            )
        }
        Row(
            modifier = cardModifier
                .background(ColorPalette.colorWalletCard, AppShapes.card)
                .clip(AppShapes.card)
                .clickable { onTegoWalletClick() }
        ) {
            // The image comes first so it sits to the left of the text, and it is aligned to the
            // bottom edge of the row.
            Image(
                painter = painterResource(R.drawable.image_tego),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Bottom)
            )
            // The top padding of 16dp matches the balance card's inner padding, so the titles on
            // both cards start at the same height.
            Column(
                modifier = Modifier.padding(start = 5.dp).padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // maxLines 1 with no overflow setting simply clips the title if the half-width
                // card is too narrow.
                Text(
                    text = "tEGO Wallet",
                    modifier = Modifier,
                    color = ColorPalette.colorWhite,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.G,
                    maxLines = 1
                )
                // A long balance is cut to a single line ending in an ellipsis, so the value and
                // the " tEGO" suffix never wrap beyond the 72dp card height.
                Text(
                    text = "${userProfile.tegoBalance} tEGO",
                    modifier = Modifier,
                    color = ColorPalette.colorWhite,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.H,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
