/*
 * Renders one card in full as a scrollable list inside a swipe-to-refresh container: first the
 * card itself with its stats and like state, then an optional NFT panel, then a comment count
 * header followed by the paged comments and a trailing load indicator. While isLoadingAfterRefresh
 * is true, a spinner replaces the whole list. Whether the NFT panel appears depends on the feature
 * flag, on the card's nftId and on the data the provider returns. The comment section depends on
 * the pager's item count, and the list keeps its scroll position through the pager's shared list
 * state.
 */
package app.ui.videocard

import androidx.activity.p_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.items
import app.cards.CardAction
import app.cards.RequestCard
import app.cards.ScreenVisibility
import app.design.ColorPalette
import app.layout.MyLazyColumn
import app.model.request.MediaResponseComment
import app.nft.ui.NftCard
import app.repository.RequestCardStatsUseCase
import app.ui.CommentItem
import app.follow.CardFollowButtonsController
import likes.LikeStateSource as CardLikesController
import app.ui.loading.showLoad
import app.ui.ralberia.CardRalbeRiaProvider
import app.ui.progress.spinner
import app.ui.refresh.swipeToRefreshContainer
import app.viewmodel.coroutines.PaginationData
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import com.quasavik.androidapp.R
import api.model.UserProfile
import membership5.CardData
import requestcard.RequestCardStatsState
import java.util.Date
import com.google.android.exoplayer2.ExoPlayer
import exoplayer.AppExoPlayerData

@Composable
fun CardItem(
    cardItem: CardData,
    onClickLink: (String) -> Unit,
    onCardAction: (CardData, RequestCardStatsState?, CardAction) -> Unit,
    isLoadingAfterRefresh: State<Boolean>,
    onRefreshData: () -> Unit,
    exoPlayer: ExoPlayer,
    videoController: VideoPlayerViewModel,
    cardStatsUseCase: RequestCardStatsUseCase,
    myProfileId: State<Int?>,
    cardLikesController: CardLikesController,
    cardFollowButtonsController: CardFollowButtonsController,
    cardRalbeRiaController: CardRalbeRiaProvider,
    isNftInRequestCardEnable: State<Boolean>,
    onUserClick: (UserProfile) -> Unit,
    clickViewOnMarketplace: () -> Unit,
    commentsPagedData: PaginationData<MediaResponseComment>
) {
    // A single timestamp is kept for the life of this composition and passed to every comment row,
    // so all rows are rendered against the same reference time.
    val date = remember { Date() }
    val appExoPlayerData: AppExoPlayerData = p_2.a(exoPlayer)
    p_2.j0("cardItem.getNftId():${cardItem.nftId}")
    // Yields null when the flag is off or nftId is null, and otherwise asks the provider for that
    // id. Because the flag is read inside derivedStateOf, turning it on or off changes this value
    // without rebuilding the remembered object.
    val cardRalbeRia = remember { derivedStateOf { if(isNftInRequestCardEnable.value){cardItem.nftId?.let { cardRalbeRiaController.getCardRalbeRia(it) }} else{null} } }

    // The spinner takes the place of the list, so pull-to-refresh is not available until loading
    // ends.
    if (isLoadingAfterRefresh.value) {
        spinner()
    } else {
        swipeToRefreshContainer(onRefresh = onRefreshData) {
            MyLazyColumn(
                listState = commentsPagedData.listState,
            ) {
                item(
                ) {
                    // remember(Unit) runs the lookup once, when this list item is first composed,
                    // and reuses the result on recomposition.
                    val cardStats = remember(Unit) {
                        cardStatsUseCase.getStatForCard(cardItem)
                    }
                    val cardStatsState = remember(Unit) {
                        cardLikesController.getLikeState(cardItem)
                    }
                    // The remaining arguments are captured once, on first composition
                    RequestCard(
                        item = cardItem,
                        screenVisibility = ScreenVisibility.FullResponse,
                        0,
                        cardLikes = cardStatsState,
                        videoPlayerVM = remember { videoController },
                        onCardAction = remember {
                            { cardAction: CardAction ->
                                onCardAction(cardItem, cardStats, cardAction)
                            }
                        },
                        exoPlayer = appExoPlayerData,
                        modifier = Modifier,
                        cardStats = remember { cardStats },
                        followButtonsController = remember { cardFollowButtonsController },
                        myProfileId = remember { myProfileId },
                        cardRalbeRia = remember { cardRalbeRia }
                    )
                }
                // The panel is added only when the provider's data holds a value, which also makes
                // the non-null assertion below hold at the time of this check.
                if (cardRalbeRia.value?.data?.value != null) {
                    item {
                        NftCard(
                            nftInfo = cardRalbeRia.value?.data?.value!!,
                            onUserClick = onUserClick,
                            clickViewOnMarketplace = clickViewOnMarketplace,
                            modifier = Modifier.padding(top = 8.dp)
                        )
                    }
                }
                // The count is nullable and gives three cases: 0 adds an empty item, a positive
                // count such as 5 adds the header and the comment rows, and null adds no comment
                // section at all, because null ?: 0 is not greater than 0.
                val numberOfComments = commentsPagedData.itemsCount.value
                if (numberOfComments == 0) {
                    item {
                    }
                } else if ((commentsPagedData.itemsCount.value
                        ?: 0) > 0
                ) {
                    item {
                        CardCommentsCount(commentsPagedData.itemsCount.value)
                    }
                    // Each row is keyed by the comment's id so rows keep their state when pages
                    // load. Placeholder slots arrive as null and render nothing.
                    items(
                        items = commentsPagedData.items,
                        key = CommentIdSelector
                    ) { item ->
                        item?.let { comment ->
                            CommentItem(
                                date,
                                onClickLink,
                                onUserClick,
                                comment
                            )
                        }
                    }
                }

                // The load indicator follows the comments, so it sits at the end of the list.
                showLoad(
                    items = commentsPagedData.items
                )
            }
        }
    }
}

@Composable
private fun CardCommentsCount(count: Int?) {
    val count_ = count ?: 0
    val text = androidx.compose.ui.res.stringResource(R.string.comments_count, count_)
    // The first top padding of 8dp lies outside the background, so it leaves a gap. The padding
    // added after the background is inside the colored area.
    Text(
        text = text,
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .background(ColorPalette.colorBackground)
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 8.dp),
        color = ColorPalette.colorWhite,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
