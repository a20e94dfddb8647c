package app.cards

import account.ui.Header
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.follow.CardFollowButtonsController
import app.ui.ralberia.RequestCardRalbeRiaState
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import exoplayer.AppExoPlayerData
import likes.LikeState
import membership5.CardData
import requestcard.RequestCardStatsState

/** The request card: owner header, text, likers and the like/comment/share row the screen allows. */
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
    Column(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Header(
                modifier = Modifier.padding(end = 8.dp),
                avatarSize = 40.dp,
                onAvatarClick = { onCardAction(CardAction.OpenUser(item.owner)) },
                name = item.owner.avatar
            )
            Text(item.owner.name.orEmpty(), Modifier.weight(1f), color = Color.White)
            // The card's menu: its settings sheet (hide/publish own posts, report others').
            IconButton(onClick = { onCardAction(CardAction.PostActions) }) {
                Icon(painterResource(R.drawable.ic_more), stringResource(R.string.more), Modifier.size(24.dp), Color.Unspecified)
            }
        }
        item.text?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = Color.White) }
        app.ui.nft.CardNftInfo(cardRalbeRia, myProfileId, onCardAction) // J30: the NFT tag and price row, once loaded
        PostLikes(cardLikes, cardStats.likeCount) { onCardAction(CardAction.OpenLikes) }
        HorizontalDivider()
        Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = { onCardAction(CardAction.Like) }) {
                Icon(painterResource(if (cardStats.isMeLikes.value) R.drawable.ic_like_full else R.drawable.ic_like_empty), null, Modifier.size(24.dp), Color.Unspecified)
            }
            if (screenVisibility.isCommentsEnabled) {
                IconButton(onClick = { onCardAction(CardAction.ViewComments) }) {
                    Icon(painterResource(R.drawable.ic_comment), null, Modifier.size(24.dp), Color.Unspecified)
                }
                Text(cardStats.commentCount.value.toString(), color = Color.Gray)
            }
            if (screenVisibility.isShareEnabled) {
                IconButton(onClick = { onCardAction(CardAction.Share) }) {
                    Icon(painterResource(R.drawable.ic_share), stringResource(R.string.share), Modifier.size(24.dp), Color.Unspecified)
                }
            }
        }
    }
}
