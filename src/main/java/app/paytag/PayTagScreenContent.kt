package app.paytag

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.paging.compose.collectAsLazyPagingItems
import app.banner.BannerType
import app.cards.ScreenVisibility
import app.contest.ui.ContestBanner
import app.feed.FeedTab
import app.feed2.openLink
import app.feed2.openProfileDialog
import app.paytag2.PayTagResponse
import app.ui.loading.showLoad
import app.ui.requestcards.requestCardsList
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import exoplayer.AppExoPlayerData
import requestcard.RequestCardResponse

/**
 * PayTagFragment's content (declared nowhere; FeedScreen in PayTagScreen.kt, the compiled-form list with the tag's
 * banner and tip, is still listed): the tag's contest banner (ContestBanner), the creators who carry the tag, each with a request button that opens the request
 * form with this tag (RequestWithTagAction), the tag's "create post" for Tags, then the tag's request cards.
 */
@Composable
fun PayTagScreenContent(fragment: PayTagFragment, tag: PayTagResponse) {
    val users = fragment.topicsFlow.collectAsLazyPagingItems()
    val cards = fragment.tagsFlow.collectAsLazyPagingItems()
    val feed = fragment.ralteNixViewModel
    val player = fragment.videoPlayerViewModel
    val myProfileId = remember { mutableStateOf(ProfileViewModel.currentUserId ?: 0) }
    val nftOff = remember { mutableStateOf(false) }
    val banner = remember { fragment.payTagsViewModel.bannersUseCase.getBannerUiState(tag.id) }
    LazyColumn {
        // The tag's contest banner first, as FeedScreen lays it out ("Join" posts under the tag, as "create post" does).
        val contest = banner.bannerResponse.value?.takeIf { !banner.isLoading.value && it.typeFromApiName() == BannerType.Contest }
        contest?.data?.let { data ->
            item {
                ContestBanner(
                    bannerData = data,
                    cardFollowButtonsController = feed.followingUseCase,
                    onOpenUserClick = remember { ProfileItemActionLambda(fragment) },
                    onFollowUserClick = remember { ProfileFollowLambda(fragment) },
                    myProfileId = myProfileId,
                    onJoinClick = { openProfileDialog(fragment, tag.id, false) },
                    onLinkClick = { fragment.openLink(it) },
                )
            }
        }
        item {
            CreateRequestSection(
                users = users,
                onOpenUserClick = remember { ProfileItemActionLambda(fragment) },
                onCreateRequestClick = remember { RequestWithTagAction(fragment, tag) },
                onCreateSelfPostClick = { openProfileDialog(fragment, tag.id, false) },
                type = tag.payTagType,
            )
        }
        requestCardsList<RequestCardResponse, FeedTab>(
            screenVisibility = ScreenVisibility.PayTag,
            items = cards,
            exoPlayer = AppExoPlayerData(player.exoPlayer),
            cardStatsController = feed.cardStatsUseCase,
            cardLikesAvatarsController = feed.likesUseCase,
            videoController = player,
            cardFollowButtonsController = feed.followingUseCase,
            ralbeRiaController = feed.ralbeRiaUseCase,
            onCardAction = ProfileCardActionLambda(fragment),
            tab = null,
            myProfileId = myProfileId,
            isNftInRequestCardEnable = nftOff,
        )
        showLoad(cards)
    }
}
