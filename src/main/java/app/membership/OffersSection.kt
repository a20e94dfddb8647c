/*
 * Renders an offers section in one of two modes chosen by showChatCost. In one mode it summarises
 * the chat price and the cheapest remaining offer as two cost rows. In the other it lists the
 * offers loaded in userCustomOffers, with a button to see the rest. CostItem draws each cost row.
 * Click handlers are wrapped in small action objects and kept with remember, so recomposition
 * reuses them instead of building new lambdas.
 */
package app.membership

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.communication.CommunicationChatFilter
import app.communication.CommunicationResponseV3
import app.communication.CommunicationType
import app.communication.CommunicationTypeAndData
import app.communication.CommunicationTypeAndDataChatFilter
import app.content.Button
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.offer.GarmeBexScreen
import app.offer.ScreenType
import app.result.NetworkResult
import app.text.UiText
import app.text.StyledText
import app.ui.TintedIcon
import exoplayer.Style.StyleSpec as ButtonTextStyle
import app.ui.modifier.clippedBackground
import app.ui.singletons.StateDisplay
import app.ui.state.ButtonConfig
import app.ui.requestcards.takeFirst
import com.quasavik.androidapp.R

@Composable
fun OffersList(
    showChatCost: Boolean,
    communicationsTypesAndDataList: List<CommunicationTypeAndData>,
    onOpenEditCost: () -> Unit,
    onRequestTypeClick: (CommunicationResponseV3) -> Unit,
    onViewAllOffers: () -> Unit,
    userCustomOffers: State<NetworkResult<List<CommunicationResponseV3>>>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Both cost rows send clicks to the same onOpenEditCost callback, so the editor screen
        // decides which price to change.
        if (showChatCost) {
            val chatOption =
                communicationsTypesAndDataList.find { it.type == CommunicationType.Chat }
            // toMutableList works on a copy, so removeIf leaves the caller's list untouched.
            // Example: remaining prices with amountInt 500, 200 and 800 select the 200 entry.
            val requestMediaOptions = communicationsTypesAndDataList.toMutableList().apply {
                removeIf(CommunicationTypeAndDataChatFilter); }.sortedBy { it.data.price.amountInt }.firstOrNull()
            // Enabled only when a Chat entry exists. Otherwise the empty content is never shown,
            // because CostItem shows the not_allowed text instead.
            CostItem(
                title = CommunicationType.Chat.title,
                content = chatOption?.data?.price?.getDisplayPrice() ?: "",
                icon = CommunicationType.Chat.iconRes,
                color = ColorPalette.colorIndigo,
                onClick = onOpenEditCost,
                enabled = chatOption != null,
            )
            // The content reads "from " plus the cheapest price. With no remaining entries the row
            // is disabled.
            CostItem(
                title = R.string.media_requests,
                content = requestMediaOptions?.let { "from ${it.data.price.getDisplayPrice()}" } ?: "",
                icon = R.drawable.ic_star_filled,
                color = ColorPalette.colorYellow,
                onClick = onOpenEditCost,
                enabled = requestMediaOptions != null,
            )
        } else {
            // The content lambda receives the loaded list of offers. The empty lambda is passed as
            // StateDisplay's second argument.
            StateDisplay(userCustomOffers, {}) { userOffers ->

                println("userCustomOffers:$userOffers")

                // Entries matching CommunicationChatFilter are removed before counting. As a
                // result, they are neither listed nor included in the "view all" total.
                val offers = userOffers.toMutableList().apply { removeIf(CommunicationChatFilter) }
                // Only the first three offers are listed inline; the rest are reachable via "view all".
                takeFirst(3, offers).forEach { offer ->
                    GarmeBexScreen(
                        offer,
                        ScreenType.UserProfile,
                        onClick = remember(offer) { RequestTypeClickAction(offer, onRequestTypeClick) },
                        modifier = Modifier
                    )
                }
                // Example: with 5 offers, three are listed and the button label is the
                // view_all_offers string followed by " (5)". With exactly 3 offers no button
                // appears.
                if (offers.size > 3) {
                    Button(
                        ButtonConfig.Secondary.Size.Medium, UiText.fromString(
                            "${stringResource(R.string.view_all_offers)} (${offers.size})"
                        ),
                        remember { ViewAllOffersAction(onViewAllOffers) },
                        ButtonTextStyle.Custom(ColorPalette.colorWhite, 13.sp, FontWeight.SemiBold),
                        height = 40.dp
                    )
                }
            }
        }
    }
}

/**
 * Draws a tappable cost row: an icon box, the title, and either content or the not_allowed text,
 * followed by a trailing arrow. The row stays clickable whatever enabled is. enabled only swaps
 * colours and text.
 */
@Composable
fun CostItem(
    title: Int,
    content: String,
    icon: Int,
    color: Color,
    onClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Padding comes after clickable, so the padded area also responds to taps.
    Row(
        modifier = modifier
            .clippedBackground(ColorPalette.colorSurface, AppShapes.card, AppShapes.card)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When disabled, the 40dp box turns amber and its icon red, in place of the given colour
        // and white.
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(if (enabled) color else ColorPalette.colorAmber, AppShapes.iconBox)
                .align(Alignment.CenterVertically)
        ) {
            TintedIcon(
                icon,
                if (enabled) ColorPalette.colorWhite else ColorPalette.colorRed,
                Modifier.align(Alignment.Center).size(20.dp)
            )
        }
        // weight(1f) takes the width left over in the row, which pushes the arrow to the far end.
        Row(
            modifier = Modifier.padding(start = 15.dp).weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            StyledText(
                UiText.fromResource(title),
                color = ColorPalette.colorWhite,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Disabled rows replace the price with the not_allowed string, so content is ignored.
            if (!enabled) {
                StyledText(
                    UiText.fromResource(R.string.not_allowed),
                    color = ColorPalette.colorAmber,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            } else {
                StyledText(
                    UiText.fromString(content),
                    color = ColorPalette.OffWhite,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
        // The arrow is always red, whether or not the row is enabled.
        TintedIcon(R.drawable.ic_arrow_right, ColorPalette.colorRed, modifier = Modifier.padding(start = 8.dp))
    }
}
