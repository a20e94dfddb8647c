/*
 * Builds a response card: a column with a comment text field and, when the item allows it, an
 * attachment view fed from the load-result map. Each edit is reported to onTextChanged, stored in
 * responseText, and followed by error.reset(). The attachment view receives a single derived
 * result plus callbacks for attaching, retrying, opening, deleting and cancelling a load.
 */
package app.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.attachfile.AttachFileView
import app.design.Dimensions as AppShapes
import app.design.ColorPalette
import app.media2.MediaResponseItem
import app.result.NetworkResult
import app.ui.filepicker.AttachmentUri
import app.ui.inputtext.InputText
import app.ui.validation.InputError
import app.ui.validation.reset
import app.validation.InputFieldType
import attachment.AttachmentResponse
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import exoplayer.AppExoPlayerData

// ─── AttachmentCard ───────────────────────────────────────────────────────────
//
//  Форма ответа: поле комментария, превью вложения.

@Composable
fun RequestResponseForm(
    cardItem:                  MediaResponseItem,
    responseText:              MutableState<String>,
    fileLoadState:             SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>,
    onAttachmentClick:         (AttachmentResponse) -> Unit,
    videoPlayerViewModel:      VideoPlayerViewModel,
    exoPlayer:                 AppExoPlayerData,
    onAttachFileClick:         () -> Unit,
    onDeleteFileClick:         (AttachmentResponse) -> Unit,
    onCancelFileLoadClick:     () -> Unit,
    onRetryClick:              (() -> Unit)?,
    error:                     MutableState<InputError>,
    onTextChanged:             (String) -> Unit,
    modifier:                  Modifier,
) {
    // The caller's modifier comes first, then the background, then 16 dp padding, so the
    // background also covers the padded area. In the text callback, onTextChanged runs before
    // responseText is written: typing b after a calls onTextChanged("ab") while responseText.value
    // is still "a".
    Column (
            modifier              = modifier
            .background(ColorPalette.colorBlue, AppShapes.cardShape)
            .padding(16.dp),
            verticalArrangement   = Arrangement.Top,
            horizontalAlignment   = Alignment.Start,
        ) {

        // ── Поле текстового ответа ────────────────────────────────────────
        InputText(
            type            = InputFieldType.CREATE_MEDIA_RESPONSE_TEXT,
            value           = responseText,
            onValueChange   = {
                onTextChanged(it)
                responseText.value = it
                error.reset()
            },
            error           = error,
            backgroundColor = ColorPalette.inputBackground,
            modifier        = Modifier,
        )

        // ── Прикрепление файла (если разрешено) ───────────────────────────
        if (cardItem.communicationType?.enabled == true) {
            // This branch runs only when communicationType is non-null and enabled is true;
            // remembered values here are dropped when it leaves composition. The derived value is
            // the first entry in the map's iteration order, or null when the map is empty. Having
            // no key, it keeps reading the first map passed.
            val fileResponse = remember {
                derivedStateOf { fileLoadState.values.firstOrNull()?.value }
            }
            // These wrappers and the view model below are remembered without keys, so they keep
            // what the branch's first composition captured.
            val onDeleteFile = remember<(AttachmentResponse) -> Unit> {
                { onDeleteFileClick(it) }
            }
            val onCancelFileLoad = remember<() -> Unit> {
                { onCancelFileLoadClick() }
            }
            val playerViewModel = remember { videoPlayerViewModel }

            // onAttachFileClick is wrapped in a lambda that calls the current parameter, and a
            // null onRetryClick is forwarded as is.
            AttachFileView.attachFileView(
                videoPlayerViewModel  = playerViewModel,
                fileResponse          = fileResponse,
                onRetryClick          = onRetryClick,
                onAttachFileClick     = { onAttachFileClick() },
                onAttachmentClick     = onAttachmentClick,
                onDeleteFileClick     = onDeleteFile,
                onCancelFileLoadClick = onCancelFileLoad,
                modifier              = Modifier.padding(top = 12.dp),
                exoPlayer             = exoPlayer,
            )
        }
    }
}
