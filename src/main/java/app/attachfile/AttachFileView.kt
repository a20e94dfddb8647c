/*
 * Turns a nullable upload result into one of four view states and renders it: a bordered 56dp row
 * while idle, failed or in progress, or the finished attachment as an autoplaying video or an
 * image with a delete button. A remembered derived state maps fileState to an AttachFileViewState.
 * attachFileView dispatches on that state, and attachFileContent draws the row for the states that
 * are not finished. Cancel, retry, open and delete actions go back to the caller through the
 * callbacks.
 */
package app.attachfile

import androidx.activity.p_2
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import attachment.AttachmentResponse
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import app.communication.CommunicationType
import exoplayer.AppExoPlayerData
import app.ui.loading.thenIf as addIf
import app.image2.AsyncImage
import app.result.NetworkResult
import app.design.Dimensions as AppShapes
import app.design.ColorPalette

@Composable
fun attachFileView(
    videoPlayerViewModel: VideoPlayerViewModel,
    fileState: State<NetworkResult<AttachmentResponse>?>,
    onCancel: () -> Unit,
    onRetry: () -> Unit = {},
    onAttachmentClick: (AttachmentResponse) -> Unit,
    onDelete: ((AttachmentResponse) -> Unit)? = null,
    onDeleteAll: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    exoPlayer : AppExoPlayerData,
){

    // Remembered without keys, so the derived state keeps reading the fileState object given on
    // first composition and recomputes only when its value changes.
    val state = remember {
        derivedStateOf<AttachFileViewState> {
            when (val value = fileState.value) {
                null -> AttachFileViewState.IdleState
                is NetworkResult.Loading -> AttachFileViewState.UploadOrCompressProgress(value.progress ?: mutableStateOf(0F))
                is NetworkResult.Failure<*> -> AttachFileViewState.ErrorState
                is NetworkResult.Success -> AttachFileViewState.FinishedLoading(value.getSuccess())
                else -> error("")
            }
        }
    }
    when (state.value) {
        is AttachFileViewState.UploadOrCompressProgress,
        is AttachFileViewState.ErrorState,
        is AttachFileViewState.IdleState -> attachFileContent(
            state = state,
            onRetry = onRetry,
            onCancel = { onCancel(); onDeleteAll?.invoke() },
            modifier = modifier
        )
        is AttachFileViewState.FinishedLoading -> {
            // The cast is needed because state.value is a property getter, so the earlier type
            // check does not smart-cast it.
            val attachedFile = state.value as AttachFileViewState.FinishedLoading
            p_2.j0("AttachFileView FINISHED_LOADING attachedFile.value:$attachedFile")
            // Media types other than video and image render nothing.
            when (attachedFile.file.getMediaType()) {
                CommunicationType.Video -> {
                    val model = remember { videoPlayerViewModel }
                    // The remembered lambda keeps the file and onDelete captured on first
                    // composition of this branch, and a null onDelete makes the tap do nothing.
                    val onDeleteClick = remember { { onDelete?.invoke(attachedFile.file) } }
                    AutoPlayVideo(
                        file = attachedFile.file,
                        model = model,
                        onClick = { onAttachmentClick(attachedFile.file) },
                        onDelete = onDeleteClick,
                        exoPlayer = exoPlayer,
                        modifier = modifier
                    )
                }
                CommunicationType.Image -> {
                    Box(
                        modifier = modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .clip(AppShapes.rounded)
                    ) {
                        AsyncImage(
                            model = attachedFile.file.urls.getBestUrl(),
                            modifier = Modifier.fillMaxWidth(),
                            imageModifier = Modifier
                                .fillMaxWidth()
                                .clickable { onAttachmentClick(attachedFile.file) }
                        )
                        // Declared after the image inside the Box, so it draws on top at the top
                        // end corner.
                        DeleteButton(
                            modifier = Modifier
                                .padding(8.dp)
                                .align(Alignment.TopEnd),
                            onClick = remember { { onDelete?.invoke(attachedFile.file) } }
                        )
                    }
                }
                else -> {}
            }
        }
    }
}

@Composable
fun attachFileContent(
    state: State<AttachFileViewState>,
    onRetry: () -> Unit = {},
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
){
    // The border takes the error colour only in the error state, and every other state uses gray.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .border(
                1.dp,
                if (state.value is AttachFileViewState.ErrorState) ColorPalette.colorError else ColorPalette.colorGray,
                AppShapes.rounded
            )
            .clip(AppShapes.rounded)
            // Only the idle and error states react to taps, by retrying
            .addIf(state.value == AttachFileViewState.IdleState || state.value == AttachFileViewState.ErrorState) {
                // Applied only when the condition holds, so during progress the row itself ignores
                // taps and only the clear button cancels.
                clickable { onRetry() }
            },
        horizontalArrangement = Arrangement.Center
    ) {
        // attachFileView passes only the idle, error and progress states here, so FinishedLoading
        // would draw an empty bordered row.
        when(state.value){
            is AttachFileViewState.FinishedLoading ->{}
            is AttachFileViewState.UploadOrCompressProgress -> {
                // Remembering keeps the State from the first progress value. ClearButtonRow reads
                // progress.value, so this part recomposes as the upload advances.
                val progress = remember { (state.value as AttachFileViewState.UploadOrCompressProgress).progress }
                ClearButtonRow(
                    size = progress.value,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    onClick = { onCancel() }
                )
            }
            is AttachFileViewState.ErrorState -> {
                // Error and idle show the same row and differ only in border colour and in nothing
                // else here.
                AttachFileRow(modifier = Modifier.align(Alignment.CenterVertically))
            }
            is AttachFileViewState.IdleState -> AttachFileRow(modifier = Modifier.align(Alignment.CenterVertically))
        }
    }
}
