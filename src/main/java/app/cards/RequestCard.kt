package app.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import api.model.id
import app.design.ColorPalette
import app.follow.CardFollowButtonsController
import app.ui.ralberia.RequestCardRalbeRiaState
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import exoplayer.AppExoPlayerData
import likes.LikeState
import membership5.CardData
import membership5.CardVisibility
import requestcard.RequestCardStatsState
import topcontent.RenderTopContentRequest

/**
 * The request card, composed of the card parts: its top-content place or members-only row, the owner's row with the menu (ComposableWrapper), the private
 * badge, the attachment (or the private stub while it is held back), the answer, the NFT row, the likers, the
 * date and price row (cardContent) and the like/comment/share row (RequestCardBottomButton).
 */
@Composable
fun RequestCard(
    item: CardData,
    screenVisibility: ScreenVisibility,
    index: Int,
    cardLikes: LikeState,
    videoPlayerVM: VideoPlayerViewModel,
    onCardAction: (CardAction) -> Unit,
    exoPlayer: AppExoPlayerData,
    modifier: Modifier = Modifier,
    cardStats: RequestCardStatsState,
    followButtonsController: CardFollowButtonsController,
    myProfileId: State<Int?>,
    cardRalbeRia: State<RequestCardRalbeRiaState?>,
) {
    val isMine = remember(item) { derivedStateOf { myProfileId.value == item.owner.id } }
    val isHideContent = remember(item) { derivedStateOf { item.isSubscribeRequired && !isMine.value } }
    val likeAnimation = remember { mutableStateOf(false) }
    Column(modifier.fillMaxWidth()) {
        // The top content place (on that tab) or the members-only note above the card.
        RenderTopContentRequest(screenVisibility, item.kind, index, CardVisibility.Resolver.findInCard(item, myProfileId.value))
        ComposableWrapper(true, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), onCardAction, isMine, screenVisibility,
            CardSettingMode.SettingButton, followButtonsController, item.owner)()
        if (cardStats.isPrivate.value) privateBadge(Modifier.padding(horizontal = 16.dp))
        if (isHideContent.value) PrivateText(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        AnswerAttachment(item, false, isHideContent, videoPlayerVM, exoPlayer, onCardAction, modifier = Modifier.heightIn(max = 300.dp))
        item.text?.takeIf { it.isNotEmpty() }?.let {
            RequestAnswer(true, it, isHideContent, { link -> onCardAction(CardAction.OnLinkClick(link)) }, true, !isHideContent.value,
                // The answer stands on its own light surface (its first-commit text colour is dark).
                Modifier.padding(horizontal = 16.dp).background(ColorPalette.colorMint, app.design.Dimensions.spacing8).padding(start = 8.dp, end = 8.dp, bottom = 12.dp))
        }
        AttachmentComposables.attachmentContent()
        app.ui.nft.CardNftInfo(cardRalbeRia, myProfileId, onCardAction) // the NFT tag and price row, once loaded
        PostLikes(cardLikes, cardStats.likeCount) { onCardAction(CardAction.OpenLikes) }
        cardContent(item, onCardAction = onCardAction, communicationType = item.communicationType, isMeCreatorOrExpert = isMine)
        HorizontalDivider()
        RequestCardBottomButton(cardStats, remember { mutableStateOf(ButtonType.Shown) }, cardStats.isMeLikes, likeAnimation, onCardAction,
            screenVisibility, cardStats.likeCount, { likeAnimation.value = !cardStats.isMeLikes.value; onCardAction(CardAction.Like) },
            cardStats.commentCount)
    }
}
