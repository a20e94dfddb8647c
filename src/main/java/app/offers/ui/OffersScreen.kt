/*
 * Composes the offer selection page: a heading, a horizontally scrolling row of type chips, and a
 * column of offer cards filtered by the selected type. The selected type arrives as read-only
 * State and is changed only through onTypeClick, so the chips and the list both rebuild from that
 * one state. AllTypeChip draws the chip that clears the filter.
 */
package app.offers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.communication.CommunicationResponseV3
import app.communication.CommunicationType
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.offer.GarmeBexScreen
import app.offer.ScreenType
import app.resources.StringResource as TextResource
import app.text.StyledText
import app.ui.scroll.ScrollableColumn
import app.ui.scroll.ScrollableRow
import com.quasavik.androidapp.R

@Composable
fun OffersScreen(
    selectedType: State<CommunicationType?>,
    onTypeClick: Function1<CommunicationType?, Unit>,
    offers: List<CommunicationResponseV3>,
    onOfferClick: Function1<CommunicationResponseV3, Unit>
) {
    ScrollableColumn {
        StyledText(
            text = TextResource.fromRes(R.string.select_offer_type),
            color = ColorPalette.primaryText,
            fontSize = 17.sp,
            fontWeight = y1.z_2.H,
            modifier =
                Modifier
                    .padding(
                        start = 16.dp,
                        top = 12.dp
                    )
        )
        ScrollableRow(
            modifier =
                Modifier
                    .padding(
                        start = 16.dp,
                        top = 12.dp
                    ),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Chip clicks leave through onTypeClick; this screen never writes selectedType itself.
            TypeChipsRow(selectedType, onTypeClick)
        }
        Column(
            modifier =
                Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // derivedStateOf reads selectedType.value inside FilterOffersByType, so the list
            // recomputes only when the selection changes: with a type selected, only offers whose
            // communicationType equals it remain, and with null every offer is shown.
            val filteredOffers = remember { derivedStateOf(FilterOffersByType(selectedType, offers)) }
            filteredOffers.value.forEach {
                // The click callback is remembered per handler and offer, so each card keeps a
                // stable onClick across recompositions unless one of them changes.
                GarmeBexScreen(
                    communicationResponse = it,
                    screenType = ScreenType.GarmeBexAndCreateOffer,
                    onClick =
                        remember(
                            onOfferClick,
                            it
                        ) { OfferClickCallback(onOfferClick, it) },
                    modifier = Modifier
                )
            }
        }
    }
}

@Composable
internal fun AllTypeChip(
    isSelected: State<Boolean>,
    onClick: Function0<Unit>
) {
    // Reading isSelected.value here makes the chip recompose and switch between chipSelected and
    // chipDefault when the All selection flips.
    val backgroundColor = if (isSelected.value) ColorPalette.chipSelected else ColorPalette.chipDefault
    val shape = AppShapes.chip
    // The background is drawn with the shape, and clip comes before clickable so the press
    // indication stays inside the chip outline; padding after clickable keeps the whole 32dp chip
    // tappable.
    Row(
        modifier =
            Modifier
                .background(backgroundColor, shape)
                .clip(shape)
                .clickable(onClick = remember(onClick) { UnitCallback(onClick) })
                .padding(horizontal = 16.dp)
                .height(32.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StyledText(
            text = TextResource.fromRes(R.string.all),
            color = ColorPalette.primaryText,
            fontSize = 12.sp,
            fontWeight = y1.z_2.G
        )
    }
}
