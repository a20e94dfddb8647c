package app.share.card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import app.cards.CardAction
import app.cards.RequestCard
import app.cards.ScreenVisibility
import app.follow.CardFollowButtonsController
import app.repository.RequestCardStatsUseCase
import app.ui.ralberia.RequestCardRalbeRiaState
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import exoplayer.AppExoPlayerData
import likes.LikeStateSource
import membership5.CardData

/** The request card in its ShareRequest form, with its stats and likers loaded once. */
@Composable
fun ShareRequestCard(
    cardItem: CardData,
    videoController: VideoPlayerViewModel,
    playerState: AppExoPlayerData,
    cardFollowButtonsController: CardFollowButtonsController,
    myProfileId: State<Int?>,
    cardStatsUseCase: RequestCardStatsUseCase,
    cardLikesController: LikeStateSource,
    onShareClick: (CardAction) -> Unit,
    getRalbeRia: () -> RequestCardRalbeRiaState?
) {
    val cardStats = remember { cardStatsUseCase.getStatForCard(cardItem) }
    val cardLikes = remember { cardLikesController.getLikeState(cardItem) }
    RequestCard(
        cardItem, ScreenVisibility.ShareRequest, 0, cardLikes, videoController, onShareClick, playerState,
        cardStats = cardStats, followButtonsController = cardFollowButtonsController, myProfileId = myProfileId,
        cardRalbeRia = remember { derivedStateOf(getRalbeRia) }
    )
}
