/*
 * Composes the publish-post screen. It remembers the fragment's player, view model, states and two
 * action objects, then passes them to showAttachment together with handler instances created fresh
 * on each composition.
 */
package app.responses

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.publishing.showAttachment

@Composable
fun PublishPostContent(fragment: PublishPostFragment) {
    // Keyless remember keeps each value from the first composition. If the fragment later replaces
    // one of these objects, this screen keeps using the old one.
    val videoPlayer = remember { fragment.videoPlayerViewModel.exoPlayer }
    val videoPlayerViewModel = remember { fragment.videoPlayerViewModel }
    val profileState = remember { fragment.descriptionState }
    val networkResult = remember { fragment.errorState }
    val navigate = remember { fragment.showMediaError }
    val onClickRetry = remember { ClearPendingAction(fragment) }
    val mediaError = remember { fragment.mediaState }
    val onArgsChange = remember { fragment.showInputError }
    val onClick = remember { ShowProfileAction(fragment) }
    val stats = remember { fragment.getMediaResponseMap() }
    // DismissPublishAction, SubmitPublishAction, PickVideoAction and the last two handlers are
    // created again on every recomposition, unlike the remembered values.
    showAttachment(
        DismissPublishAction(fragment),
        SubmitPublishAction(fragment),
        PickVideoAction(fragment),
        onClickRetry,
        profileState,
        videoPlayer,
        videoPlayerViewModel,
        mediaError,
        onClick,
        networkResult,
        navigate,
        onArgsChange,
        stats,
        AttachmentClickHandler(fragment),
        SelectionChangedHandler(fragment)
    )
}
