/*
 * Renders paged request cards into a lazy list and drives video autoplay and "last visible"
 * callbacks from the list's layout info. Every item is keyed by cardKeyFunction, and both effects
 * find cards by matching those same keys against the visible item keys. Because of this, the key
 * format must stay identical in all three places. Visibility is measured by visibleFraction as a
 * percentage from 0 to 100, and 50 is the threshold for treating an item as mostly off-screen.
 */
package app.ui.requestcards

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.getDefaultLazyLayoutKey as DefaultLazyKey
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemsIndexed
import app.banner2.BannerItem
import app.banner2.BannerType
import app.cards.CardAction
import app.cards.RequestCard
import app.cards.ScreenVisibility
import app.communication.CommunicationType
import app.config2.SectionConfig
import app.follow.CardFollowButtonsController
import likes.LikeStateSource as CardLikesAvatarsController
import app.repository.RequestCardStatsUseCase
import app.tabs.TabItem
import app.ui.ralberia.CardRalbeRiaProvider
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import exoplayer.AppExoPlayerData
import membership5.CardData
import requestcard.RequestCardStatsState

/**
 * Kept as a single function value so that item keys and visible-key lookups are built by the same
 * formula.
 */
val cardKeyFunction: (CardData, TabItem?) -> String = CardKeyFunction

// Plays the video of the card that is in view and stops playback otherwise.
@Composable
fun <R : CardData,T: TabItem>LazyListState.autoPlayVisibleVideo(
    items: LazyPagingItems<R>,
    tab: State<T?>?,
    videoController: VideoPlayerViewModel,
){
    // Reading layoutInfo during composition subscribes this composable to layout changes, so it
    // re-runs on every scroll.
    val lazyListItemInfo = derivedStateOf(remember(this) { { layoutInfo } }).value
    if(lazyListItemInfo.visibleItemsInfo.isEmpty().not()){
        val visibileItems = lazyListItemInfo.visibleItemsInfo
        val firstVisible = visibileItems.firstOrNull()
        if(firstVisible != null){
            // With visible items [A, B, C] this is B; with [A, B] it is A itself, and with a
            // single item it is null.
            val preLastVisibleItem = visibileItems.getOrNull(visibileItems.lastIndex - 1)
            // Playback stops only when the second-to-last item has the default index-based key,
            // not a card key, and the first item is less than half shown.
            if(preLastVisibleItem != null && preLastVisibleItem.key == DefaultLazyKey(preLastVisibleItem.index)){
                val firstVisibleVisiblePercent = visibleFraction(firstVisible)
                if(firstVisibleVisiblePercent < 50f){
                    videoController.stopPlayback()
                }

            }
            // Placeholders are dropped first, so the result is null when the chosen key belongs to
            // a card that has not loaded yet or to no card at all.
            val lastVisibleItem = items.itemSnapshotList.filterNotNull().firstOrNull { card: CardData ->
                val firstVisibleVisiblePercent = visibleFraction(firstVisible)
                // Example: with [A, B, C] visible and A at 30%, the lookup uses B's key instead of
                // A's.
                val firstVisibleItemKey = if(firstVisibleVisiblePercent < 50f && preLastVisibleItem != null) preLastVisibleItem.key else firstVisible.key
                cardKeyFunction(card, tab?.value) == firstVisibleItemKey
            }
            // Keyed on the chosen card, this effect runs once for each newly chosen card and is
            // not re-run on scrolls that keep the same card.
            LaunchedEffect(lastVisibleItem) {
                if(lastVisibleItem == null){
                    return@LaunchedEffect
                }
                // Any card that is not a video stops playback, so scrolling onto a non-video card
                // halts the previous video.
                when(lastVisibleItem.author){
                    CommunicationType.Video -> {
                        // If the video card has no urls, neither play nor stop is called.
                        val mediaUrl = lastVisibleItem.price?.urls
                        if(mediaUrl != null){
                            videoController.playVideo(mediaUrl,null)
                        }
                    }
                    else -> {
                        videoController.stopPlayback()
                    }
                }
            }
        }

    }

}
/**
 * Despite the callback's name, this reports the card behind the last visible item, once for each
 * change of that card.
 */
@Composable
fun <R : CardData,T: TabItem>LazyListState.lastVisibleItemEffect(
    items: LazyPagingItems<R>,
    tab: State<T?>?,
    onPreLastVisibleItemChange: (R) -> Unit,
){
    // The remember block has no key, so the derivedStateOf is created once and keeps reading the
    // LazyListState from the first composition.
    val lazyListItemInfo by remember {
        derivedStateOf {
            layoutInfo
        }
    }
    if(lazyListItemInfo.visibleItemsInfo.isEmpty().not()){
        val visibleItemsLastIndex = lazyListItemInfo.visibleItemsInfo.lastIndex
        val lastVisibleItem = lazyListItemInfo.visibleItemsInfo.getOrNull(visibleItemsLastIndex)
        if(lastVisibleItem != null){
            // This stays null when the last visible item is a placeholder or a key not built by
            // cardKeyFunction, and then the callback is skipped.
            val card = items.itemSnapshotList.filterNotNull().find { card: CardData ->
                cardKeyFunction(card, tab?.value) == lastVisibleItem.key
            }
            LaunchedEffect(card){
                if(card != null){
                    onPreLastVisibleItemChange(card)
                }
            }
        }
    }
}
/**
 * Adds one keyed item per paged card, with an optional banner drawn above it. Compose requires
 * keys to be unique within the list, so count2 or userId must be distinct within a tab.
 */
fun <CardT : CardData, T: TabItem> LazyListScope.requestCardsList(
    screenVisibility: ScreenVisibility,
    items: LazyPagingItems<CardT>,
    exoPlayer: AppExoPlayerData,
    cardStatsController: RequestCardStatsUseCase,
    cardLikesAvatarsController: CardLikesAvatarsController,
    videoController: VideoPlayerViewModel,
    cardFollowButtonsController: CardFollowButtonsController,
    ralbeRiaController: CardRalbeRiaProvider,
    onCardAction: (CardData, RequestCardStatsState, CardAction) -> Unit,
    onBannerClick: ((BannerType) -> Unit)? = null,
    tab: State<T?>?,
    myProfileId: State<Int>,
    isNftInRequestCardEnable: State<Boolean>,
    isAddBannersToOpenTopContent: State<Boolean> = mutableStateOf(true),
){
    println("requestCardsList tab:${tab?.value} :$items ${items.itemCount} ${items.itemSnapshotList}")
    itemsIndexed(
        items,
        key = { index: Int, item: CardT ->
            cardKeyFunction(item, tab?.value)
        }
    ) { index: Int, item: CardData? ->
        item?.let {
            // These remember calls have no keys, so each value is computed once for the card first
            // composed under this item key and reused while that item stays composed.
            val cardStats = remember {
                cardStatsController.getStatForCard(it)
            }
            val avatars = remember {
                cardLikesAvatarsController.getLikeState(it)
            }
            val cardRalbeRia = remember {
                // Recomputes when isNftInRequestCardEnable changes, and also when any state read
                // inside getCardRalbeRia changes.
                derivedStateOf (CardStatsProvider(isNftInRequestCardEnable, it, ralbeRiaController))
            }

            // The banner shares the card's item and key, so it scrolls and is disposed together
            // with the card at that index.
            if(screenVisibility.isVisible && SectionConfig.sectionsByIndex.contains(index) && isAddBannersToOpenTopContent.value) {
                SectionConfig.sectionsByIndex[index]?.let{ banner ->
                    BannerItem(
                        type = banner,
                        onClick = remember(onBannerClick, banner) { ItemClickAction(onBannerClick, banner) },
                        modifier = Modifier.padding(top = 8.dp)
                    )
                }
            }
            // The host View is passed to the listener so it can trigger haptic feedback.
            val flag = LocalView.current
            // Remembered without keys, the listener keeps the onCardAction, card and stats from
            // this item's first composition.
            val actionListener = remember {
                CardActionListener( flag, onCardAction,it,cardStats)
            }
            // Each remember { x } pins its argument to the first-composition value, so later
            // changes to those parameters, index included, do not reach an already composed card.
            RequestCard (
                remember { it },
                remember { screenVisibility },
                index = remember { index },
                cardLikes = remember { avatars },
                videoPlayerVM = remember { videoController }, onCardAction = actionListener,
                exoPlayer = remember { exoPlayer },
                modifier = Modifier
                    .padding(top = 8.dp),
                cardStats = remember { cardStats },
                followButtonsController = remember { cardFollowButtonsController },
                myProfileId = remember { myProfileId },
                cardRalbeRia = remember { cardRalbeRia }
            )
        }
    }
}
// Percentage of the item that lies inside the viewport.
fun LazyListState.visibleFraction(item: LazyListItemInfo): Float {
    // Part of the item cut off above the viewport
    val area =
        if (layoutInfo.viewportStartOffset - item.offset < 0)
            // Zero means the item's top edge is at or below the viewport start, so nothing is cut
            // off above.
            0
        else
            layoutInfo.viewportStartOffset - item.offset
    // Part of the item cut off below the viewport
    val area2 =
        if (item.offset + item.size - layoutInfo.viewportEndOffset < 0)
            // Zero means the item's bottom edge is at or above the viewport end, so nothing is cut
            // off below.
            0
        else
            (item.offset + item.size - layoutInfo.viewportEndOffset)
    // Example: offset -100, size 400, viewport 0 to 1000 gives area 100 and area2 0, so the result
    // is 100 - 100*100/400 = 75. Clamping keeps the result from dropping below 0.
    val visibleFraction = maxOf(0f, 100 - (area2 + area) * 100f / item.size)
    return visibleFraction
}
