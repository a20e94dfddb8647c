/*
 * Draws the coloured strip at the top of a request card, combining an on-demand request label with
 * a place or membership info block. RenderTopContentRequest decides what to show, packs it into
 * RequestCardTopInfoTypeViews and lays both parts out in one row with equal weight when both are
 * present. It draws nothing when neither part applies.
 */
package topcontent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quasavik.androidapp.R
import app.design.ColorPalette.colorRed
import app.design.ColorPalette.colorSilver
import app.design.ColorPalette.colorTeal
import app.design.ColorPalette.colorWhite
import app.cards.ScreenVisibility
import app.ui.icons.IconImage as ResourceIcon
import app.text.StyledText.showStyledText
import membership5.CardVisibility
import membership5.CardKind
import app.resources.StringResource

@Composable
fun RenderTopContentRequest(
    screenShowOn: ScreenVisibility, requestType: CardKind, placeIndex: Int, membership: CardVisibility?
) {
    // placeIndex is zero-based, so index 0 becomes place 1, which gets the crown icon and the
    // silver background.
    val place = placeIndex + 1
    // The request label appears only for a simple request on a card that has no membership.
    val isNotFullVersion = requestType == CardKind.SimpleRequest && membership == null

    // On the top-content screen the place block wins even when a membership is set.
    val cardContent = when {
        screenShowOn == ScreenVisibility.TopContent -> CardTopInfo.PlaceWithImage(place)
        membership != null -> CardTopInfo.MembershipInfo(membership)
        else -> null
    }

    // Nothing to show: neither the on-demand request text nor any info block
    if (!isNotFullVersion && cardContent == null) return

    val cardState = RequestCardTopInfoTypeViews(
        backgroundColor = when {
            // Silver marks the first three places; index 2, for example, gives place 3 and still
            // counts.
            screenShowOn == ScreenVisibility.TopContent && place in 1..3 -> colorSilver
            else -> colorTeal
        },
        isShowOnDemand = isNotFullVersion,
        secondText = cardContent,
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(cardState.backgroundColor)
            .padding(vertical = 10.dp)
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is white only when the info block is a place from 1 to 3, matching the silver
        // background; for any other block the as? cast yields null, which is not in the range, so
        // the label is red.
        if (cardState.isShowOnDemand) showStyledText(
            text = StringResource.fromRes(R.string.top_content_place_request),
            textColor = if ((cardState.secondText as? CardTopInfo.PlaceWithImage)?.place in 1..3) colorWhite else colorRed,
            textStyle = FontWeight.Bold,
            textAlign = if (screenShowOn == ScreenVisibility.TopContent) TextAlign.Start else TextAlign.Center,
            modifier = Modifier.weight(1f),
        )
        // The info block is centred when it stands alone and pushed to the end when it shares the
        // row with the request label.
        if (cardState.secondText != null) Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = if (cardState.isShowOnDemand) Arrangement.End else Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            cardState.secondText.icon?.let { ResourceIcon(it, modifier = Modifier) }
            showStyledText(
                text = cardState.secondText.text,
                textColor = cardState.secondText.color,
                textStyle = cardState.secondText.textStyle,
                modifier = Modifier.padding(start = 8.dp),
                maxLines = 2,
                overflow = 1,
            )
        }
    }
}
