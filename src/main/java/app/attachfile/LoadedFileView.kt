package app.attachfile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import attachment.AttachmentResponse
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import exoplayer.AppExoPlayerData

/**
 * An uploaded video as a card shows it (the request's answer): it plays in place; a tap opens it full screen from where it
 * is, or calls [onPress] when given. [onDelete] (when given) removes it.
 */
@Composable
fun LoadedFileView(
    attachment: AttachmentResponse,
    controller: VideoPlayerViewModel,
    onFullScreenClick: (Long) -> Unit,
    onClickLink: () -> Unit,
    onDelete: (() -> Unit)?,
    onRetry: (() -> Unit)?,
    isRequestHideContent: State<Boolean>,
    exoPlayerModel: AppExoPlayerData,
    isCompact: Boolean,
    onPress: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    AutoPlayVideo(
        file = attachment,
        model = controller,
        onClick = { onPress?.invoke() ?: onFullScreenClick(exoPlayerModel.exoPlayer.currentPosition) },
        onDelete = onDelete,
        exoPlayer = exoPlayerModel,
        modifier = modifier,
    )
}

/**
 * attachFileView in the form the request's answer form (app.ui.chat.RequestResponseForm) calls it. Its one tap (the
 * empty or failed row) reports [onRetryClick], if given, and opens the picker ([onAttachFileClick]), as the publish form's.
 */
object AttachFileView {
    @Composable
    fun attachFileView(
        videoPlayerViewModel: VideoPlayerViewModel,
        fileResponse: State<app.result.NetworkResult<AttachmentResponse>?>,
        onRetryClick: (() -> Unit)?,
        onAttachFileClick: () -> Unit,
        onAttachmentClick: (AttachmentResponse) -> Unit,
        onDeleteFileClick: (AttachmentResponse) -> Unit,
        onCancelFileLoadClick: () -> Unit,
        modifier: Modifier,
        exoPlayer: AppExoPlayerData,
    ) = app.attachfile.attachFileView(
        videoPlayerViewModel, fileResponse, onCancelFileLoadClick, { onRetryClick?.invoke(); onAttachFileClick() }, onAttachmentClick,
        onDeleteFileClick, null, modifier, exoPlayer,
    )
}
