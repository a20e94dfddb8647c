/*
 * Renders a card's footer: a red date on the left and, for cards that are not self posts and have
 * a communication type, a price button anchored on the right. cardContent works out the price and
 * whether a direct request is allowed, then hands both to similarOrderButton. similarOrderButton
 * uses them to choose its label, its arrow and whether it responds to clicks. A click sends
 * CardAction.ChatRequest with the card owner and the passed communication type through
 * onCardAction.
 */
package app.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.communication.CommunicationType
import app.design.ColorPalette.colorBlack
import app.design.ColorPalette.colorRed
import app.text.StyledText
import app.ui.TintedIcon
import app.resources.StringResource as TitleModel
import app.ui.loading.thenIfNotNull as addIfNotNull
import app.ui.requestcards.DateFormatType
import app.ui.requestcards.formatDate
import com.quasavik.androidapp.R
import membership5.CardData
import membership5.CardKind

@Composable
fun cardContent(
    data: CardData,
    modifier: Modifier = Modifier,
    onCardAction: (CardAction) -> Unit,
    communicationType: CommunicationType?,
    isMeCreatorOrExpert: State<Boolean>
) {
    // The Box lets the price button sit over the full-width date row, aligned to its end.
    Box(Modifier.fillMaxWidth()) {
        Row(
            modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a timestamp the formatted date gets a trailing space; without one the text is
            // empty.
            val formattedDate = data.timestamp?.let {
                formatDate(DateFormatType.RequestCardDate.pattern, it).format() + " "
            } ?: ""

            Text(
                formattedDate,
                Modifier,
                color = colorRed,
                fontSize = 13.sp
            )
        }

        // A price button needs both a non-null communication type and a kind other than SelfPost.
        if (communicationType != null && data.kind != CardKind.SelfPost) {
            // With no keys, remember computes the price once and keeps it across recompositions;
            // the lookup with data.communicationType is tried first, then unlockInfo, and a null
            // result leaves price null.
            val price = remember {
                (androidx.activity.p_2.N(data.owner.prices, data.communicationType) ?: data.unlockInfo)?.amountInt
            }
            // When price is null the button is not drawn at all.
            price?.let { priceValue ->
                // A direct request is only offered when the owner has a price for this communication type
                val canDirectRequest = !isMeCreatorOrExpert.value &&
                        androidx.activity.p_2.N(data.owner.prices, communicationType) != null

                similarOrderButton(
                    canDirectRequest, priceValue,
                    onClick = if (canDirectRequest) {
                        {
                            onCardAction(
                                CardAction.ChatRequest(data.owner, communicationType)
                            )
                        }
                    } else null,
                    modifier = Modifier.height(30.dp).align(Alignment.CenterEnd)
                )
            }
        }
    }
}

/**
 * Draws the price pill; canDirectRequest decides whether the label and arrow frame the price.
 */
@Composable
fun similarOrderButton(
    canDirectRequest: Boolean,
    priceValue: Int,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier
){
    // The remembered interaction source keeps press state for the ripple across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple()
    Row(
        modifier
            .addIfNotNull(onClick) {
                // DismissAction turns the nullable onClick into the non-null lambda that clickable
                // takes.
                clickable(interactionSource, indication, onClick = DismissAction(onClick))
            }
            .wrapContentWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // The "Order Similar for" label appears only when a direct request is possible.
        if (canDirectRequest) {
            StyledText(
                TitleModel.from("Order Similar for"),
                colorBlack,
                12.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }

        // "$$priceValue" yields a literal dollar sign followed by the number, so 25 shows as
        // "$25".
        StyledText(
            TitleModel.from("$$priceValue"),
            colorBlack,
            12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            modifier = Modifier.align(Alignment.CenterVertically).padding(start = 4.dp)
        )

        // The 12dp arrow follows the price under the same condition as the label.
        if (canDirectRequest) {
            TintedIcon(
                res = R.drawable.ic_arrow_right,
                tintColor = colorBlack,
                modifier = Modifier.padding(start = 6.dp).size(12.dp).align(Alignment.CenterVertically)
            )
        }
    }

}
