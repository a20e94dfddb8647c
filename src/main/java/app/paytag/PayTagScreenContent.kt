package app.paytag

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.paging.compose.collectAsLazyPagingItems
import app.feed2.openLink
import app.feed2.openProfileDialog
import app.paytag2.PayTagResponse
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/**
 * PayTagFragment's content (declared nowhere): FeedScreen, the compiled-form page, with the fragment's lists, view models
 * and handlers: the tag's banner (a contest), its header and description, the tag's tip until closed, the creators who
 * carry the tag, each with a request button that opens the request form with this tag (RequestWithTagAction), the tag's
 * "create post" for Tags, then the tag's request cards.
 */
@Composable
fun PayTagScreenContent(fragment: PayTagFragment, tag: PayTagResponse) {
    val feed = fragment.ralteNixViewModel
    val isTipVisible = remember { mutableStateOf(true) }
    val openUser = remember { ProfileItemActionLambda(fragment) }
    val createPost = { openProfileDialog(fragment, tag.id, false) }
    val openLink = { link: String -> fragment.openLink(link) }
    FeedScreen(
        tag, isTipVisible, { isTipVisible.value = false }, openUser, remember { RequestWithTagAction(fragment, tag) }, createPost,
        fragment.tagsFlow.collectAsLazyPagingItems(), fragment.videoPlayerViewModel, ProfileCardActionLambda(fragment),
        fragment.topicsFlow.collectAsLazyPagingItems(), feed.cardStatsUseCase,
        remember { mutableStateOf(ProfileViewModel.currentUserId ?: 0) }, feed.likesUseCase, feed.followingUseCase,
        remember { fragment.payTagsViewModel.bannersUseCase.getBannerUiState(tag.id) }, openUser,
        remember { ProfileFollowLambda(fragment) }, { createPost() }, openLink, openLink, feed.ralbeRiaUseCase,
        remember { mutableStateOf(false) }, currentComposer, 0, 0, 0,
    )
}
