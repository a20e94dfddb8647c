/*
 * Renders a horizontal strip of attachment thumbnails from a map that links each attachment URI to
 * an observable network result. AttachmentStrip reads each entry's current state. While loading it
 * shows a fixed-size placeholder, and on success it hands the attachment to AttachmentItem.
 * AttachmentItem draws a cropped preview, an optional video indicator and an optional delete
 * button. The delete callback is bound to the entry's URI, so the caller learns which key to
 * remove.
 */
package app.attachment.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.attachfile.DeleteButton
import attachment.AttachmentResponse
import app.communication.CommunicationType
import app.design.Dimensions as AppShapes
import app.ui.filepicker.AttachmentUri
import app.image2.AsyncImage
import app.ui.progress.spacer
import app.result.NetworkResult
import app.ui.scroll.ScrollableRow

/**
 * Composable для отображения горизонтальной ленты вложений
 * @param attachments Вложения для отображения (показываются не более пяти первых)
 * @param onAttachmentClick Callback при клике на вложение
 * @param size Размер элементов в dp (по умолчанию 80.dp)
 * @param showPlayIcon Показывать ли иконку воспроизведения для видео
 * @param onRemove Callback для удаления вложения (если null, кнопка удаления не показывается)
 */
@Composable
fun AttachmentStrip(
    attachments: SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>,
    onAttachmentClick: (AttachmentResponse) -> Unit,
    size: Float = 80f,
    showPlayIcon: Boolean = true,
    onRemove: ((AttachmentUri) -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // The 16dp horizontal padding is added after the caller's modifier, so it always applies on
    // top of whatever the caller passes.
    ScrollableRow(
        modifier = modifier
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Only the first five entries in the map's iteration order are considered. Entries in any
        // state other than loading or success still count toward the five but render nothing, so
        // seven entries with the third in such a state show four items.
        attachments.toList().take(5).forEach { (uri, attachmentState) ->
            when (val state = attachmentState.value) {
                is NetworkResult.Loading -> {
                    // The placeholder has the same size as a finished item, so the row keeps its
                    // spacing when an upload completes.
                    Box(modifier = Modifier.size(size.dp), contentAlignment = Alignment.TopStart) {
                        spacer(Modifier.align(Alignment.Center))
                    }
                }

                is NetworkResult.Success -> {
                    // A success whose data is null renders nothing for that entry.
                    state.data?.let { attachment ->
                        AttachmentItem(
                            attachment = attachment,
                            size = size,
                            onClick = { onAttachmentClick(attachment) },
                            showPlayIcon = showPlayIcon,
                            onRemove = onRemove?.let { { it(uri) } }
                        )
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * Draws one square, clipped thumbnail that reacts to clicks. Elements declared later in the Box
 * are drawn above earlier ones.
 */
@Composable
fun AttachmentItem(
    attachment: AttachmentResponse,
    size: Float,
    onClick: () -> Unit,
    showPlayIcon: Boolean,
    onRemove: (() -> Unit)?,
    modifier: Modifier = Modifier
) {

    // Clipping comes before clickable, so the clickable area and its indication stay inside the
    // thumbnail shape.
    Box(
        modifier = modifier
            .size(size.dp)
            .clip(AppShapes.thumbnail).clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // A missing preview URL is passed on as an empty string rather than null.
        AsyncImage(
            model = attachment.urls.getPreviewUrl().orEmpty(),
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
            imageModifier = Modifier.fillMaxSize()
        )
        // The play indicator appears only for video media, and only when the strip allows it.
        if (attachment.getMediaType() == CommunicationType.Video && showPlayIcon) {
            VideoIndicator(modifier = Modifier.align(Alignment.Center))
        }

        // Кнопка удаления
        if (onRemove != null) {
            // The delete button is declared last, so it sits above the image and indicator in the
            // top-end corner, inset 4dp.
            DeleteButton(
                onClick = { onRemove() },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp).size(24.dp),
                iconPadding = 0.dp
            )
        }
    }
}
