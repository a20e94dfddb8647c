/*
 * Renders the attachments section of a request: a header row with a title and either a spinner or
 * an add action, followed by either a hint or the strip of attachments. The map keys attachment
 * URIs to upload result states. While any upload is loading, the spinner replaces the add action,
 * and the number of map entries caps further adding. Attachment clicks and removals go to the
 * caller's callbacks.
 */
package app.request.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.attachment.ui.AttachmentStrip
import app.design.ColorPalette
import attachment.AttachmentResponse
import app.resources.StringResource
import app.result.NetworkResult
import app.text.StyledText
import app.ui.filepicker.AttachmentUri
import app.ui.loading.thenIf as addIf
import app.ui.loading.createRoundClickable as clickableRounded
import app.ui.modifier.sectionLayout
import app.ui.progress.spinner as LoadingIndicator
import com.quasavik.androidapp.R

@Composable
internal fun RequestAttachments(
    attachmentsList: SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>,
    onAddAttachmentClick: () -> Unit,
    onAttachmentClick: (attachment: AttachmentResponse) -> Unit,
    onDeleteAttachmentClick: (attachment: AttachmentUri) -> Unit,
    modifier: Modifier = Modifier
) {
    // derivedStateOf inside remember re-evaluates when the map or any entry's state changes, but
    // readers recompose only when the resulting boolean flips, not on every upload update.
    val isHasLoadingChild by remember {
        derivedStateOf {
            attachmentsList.values.any { it.value is NetworkResult.Loading }
        }
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .sectionLayout(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StyledText(
                modifier = Modifier.weight(1f),
                text = StringResource.fromRes(R.string.additional_files),
                fontWeight = FontWeight.SemiBold,
                fontSize = 17.sp,
                color = ColorPalette.colorWhite
            )
            // While any entry is Loading, the add action is not shown at all, so nothing can be
            // added until every upload has left the Loading state.
            if (isHasLoadingChild) {
                LoadingIndicator()
            } else {
                // adding stays enabled below five attachments
                val canAddMore = attachmentsList.values.size < 5
                // The count includes every entry whatever its result, so failed uploads still take
                // a slot; at five entries the text gets no click handler and uses the inactive
                // color.
                StyledText(
                    modifier = Modifier.addIf(canAddMore) {
                        clickableRounded(25.dp, NoArgAction(onAddAttachmentClick))
                    },
                    text = StringResource.fromRes(R.string.add_with_plus),
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 14.sp,
                    color = if (canAddMore) ColorPalette.colorActive else ColorPalette.colorInactive
                )
            }
        }
        // An empty map shows the hint text in place of the attachment strip.
        if (attachmentsList.isEmpty()) {
            StyledText(
                modifier = Modifier.padding(
                    horizontal = 16.dp
                ),
                text = StringResource.fromRes(R.string.create_request_add_attachment_tip),
                fontSize = 11.sp,
                color = ColorPalette.secondaryText
            )
        } else {
            AttachmentStrip(
                attachments = attachmentsList,
                onAttachmentClick = remember { { attachment: AttachmentResponse -> onAttachmentClick(attachment) } },
                onRemove = remember { { attachment: AttachmentUri -> onDeleteAttachmentClick(attachment) } },
                modifier = Modifier
            )
        }
    }
}
