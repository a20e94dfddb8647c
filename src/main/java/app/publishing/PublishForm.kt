/** The publish-post form (app.responses.PublishPostContent): the post's text, its photo or video, and who may see it. */
package app.publishing

import androidx.activity.p_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.attachfile.attachFileView
import app.design.ColorPalette
import app.result.NetworkResult
import app.ui.filepicker.AttachmentUri
import app.ui.postcompose.PostVisibility
import attachment.AttachmentResponse
import com.google.android.exoplayer2.ExoPlayer
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel

/**
 * [onCancelUpload] stops a running upload, [onPickMedia] opens the picker (a tap on the empty or failed file row),
 * [onRemoveMedia] drops the pending file, [onRemoveFile] the uploaded one; the last of [files] is the post's media, a tap
 * on it goes to [onAttachmentClick]. The [inputError] shows while [showInputError]; the visibility row turns red while
 * [showMediaError] and opens the choice with [onVisibilityClick].
 */
@Composable
fun showAttachment(
    onCancelUpload: () -> Unit,
    onTextChange: (String) -> Unit,
    onPickMedia: () -> Unit,
    onRemoveMedia: () -> Unit,
    text: MutableState<String>,
    exoPlayer: ExoPlayer,
    videoPlayerViewModel: VideoPlayerViewModel,
    visibility: MutableState<PostVisibility?>,
    onVisibilityClick: () -> Unit,
    inputError: MutableState<String?>,
    showMediaError: MutableState<Boolean>,
    showInputError: MutableState<Boolean>,
    files: SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>,
    onAttachmentClick: (AttachmentResponse) -> Unit,
    onRemoveFile: (AttachmentUri) -> Unit,
) {
    val fileState = remember(files) { derivedStateOf { files.values.lastOrNull()?.value } }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        TextField(
            value = text.value,
            onValueChange = onTextChange,
            placeholder = { Text(stringResource(R.string.self_post_title)) },
            isError = showInputError.value,
            modifier = Modifier.fillMaxWidth()
        )
        if (showInputError.value) {
            inputError.value?.let { Text(it, color = ColorPalette.colorError, fontSize = 13.sp, modifier = Modifier.padding(top = 4.dp)) }
        }
        attachFileView(
            videoPlayerViewModel = videoPlayerViewModel,
            fileState = fileState,
            onCancel = onCancelUpload,
            onRetry = onPickMedia,
            onAttachmentClick = onAttachmentClick,
            onDelete = { files.keys.lastOrNull()?.let(onRemoveFile) },
            onDeleteAll = onRemoveMedia,
            modifier = Modifier.padding(top = 16.dp),
            exoPlayer = p_2.a(exoPlayer)
        )
        Text(
            text = stringResource(visibility.value?.labelRes ?: R.string.post_visibility),
            color = if (showMediaError.value) ColorPalette.colorError else ColorPalette.colorWhite,
            fontSize = 15.sp,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp).clickable { onVisibilityClick() }
        )
    }
}
