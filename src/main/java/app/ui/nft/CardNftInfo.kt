package app.ui.nft

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cards.CardAction
import app.ui.ralberia.RequestCardRalbeRiaState

/**
 * A request card's NFT part, once its NFT info has loaded: the NFT tag and the price row. Buy now hands the NFT's
 * marketplace link to the card's link action (the browser, after the other-domain warning).
 */
@Composable
fun CardNftInfo(cardRalbeRia: State<RequestCardRalbeRiaState?>, myProfileId: State<Int?>, onCardAction: (CardAction) -> Unit) {
    val state = cardRalbeRia.value ?: return
    val nft = state.data.value ?: return
    NftImage(Modifier.padding(start = 16.dp, top = 8.dp))
    BuyNowBlock(
        data = state,
        onBuyNowClick = { onCardAction(CardAction.OnLinkClick(nft.nft.link)) },
        isMeOwner = remember(state) { derivedStateOf { state.data.value?.owner?.id == myProfileId.value } }
    )
}
