/*
 * Feeds CardContent with the fragment's player, text, error and response states plus action
 * objects tied to the fragment. Some actions are also tied to the current request. The state
 * objects come from the fragment, so changes made through the card are seen by fragment-side code
 * that reads them.
 */
package app.responses

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import app.media2.MediaResponseItem
import app.ui.chat.CardContent

/** Remembers the fragment's states and handlers and renders the request card. */
@Composable
fun VideoScreenComposable(
    requestData: MediaResponseItem,
    fragment: MediaResponseFragment
) {
    // Keyless remember fixes these values on first composition, even if requestData changes
    // afterwards.
    val showInputError = remember { fragment.profileViewModel.profileState }
    val stats = remember { fragment.getStateHolder().stats }
    val videoPlayer = remember { fragment.videoPlayerViewModel.exoPlayer }
    val videoPlayerViewModel = remember { fragment.videoPlayerViewModel }
    val description = remember { fragment.messageText }
    val showDescription = remember { fragment.errorMessage }
    val viewModelDelegate = remember { fragment.responseMap }
    // When sendEnabled is null, a local state starting at false is kept for this composition.
    // Changes to it do not reach the fragment.
    val mediaError = remember { fragment.sendEnabled ?: mutableStateOf(false) }
    // These handlers capture requestData; they are recreated when requestData changes.
    val onClick = remember(requestData) { ClickUserAnalyticsHandler(requestData, fragment) }
    val onArgsChange = remember(requestData) { SendRequestAction(requestData, fragment) }

    // Every handler built inline is created anew on each recomposition, including
    // AttachmentSourceAction, ReportAttachmentEvent and SendRequestEventsAction. Only the two
    // keyed handlers above persist across recompositions.
    CardContent(
        requestData,
        TextSubmitHandler(fragment),
        CardActionHandler(fragment),
        mediaError,
        TrackDismissAction(fragment),
        videoPlayer,
        videoPlayerViewModel,
        AttachmentSourceAction(requestData, fragment),
        ReportAttachmentEvent(requestData, fragment),
        AttachmentPlayHandler(fragment),
        ResetVideoPlayerAction(fragment),
        SendRequestEventsAction(requestData, fragment),
        description,
        viewModelDelegate,
        ValidateAnswerText,
        showDescription,
        onClick,
        stats,
        showInputError,
        onArgsChange
    )
}
