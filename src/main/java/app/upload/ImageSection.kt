package app.upload

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.image2.AsyncImage
import app.result.NetworkResult
import app.ui.icons.IconImage
import app.ui.progress.spinner
import attachment.AttachmentResponse
import com.quasavik.androidapp.R

/**
 * An image picked for upload (the membership editor's cover): the image once [imageState] succeeds (a tap opens it, the
 * corner button removes it), a spinner while it uploads, else a tap picks one. [margin] sizes and shapes the section.
 */
@Composable
fun ImageSection(
    imageState: State<NetworkResult<AttachmentResponse>>,
    onSelectImageClick: () -> Unit,
    onDeleteImageClick: () -> Unit,
    onOpenImageClick: (String) -> Unit,
    margin: Modifier,
) {
    Box(margin.fillMaxWidth(), contentAlignment = Alignment.Center) {
        when (val image = imageState.value) {
            is NetworkResult.Success -> {
                val url = image.value.urls.getPreviewUrl().orEmpty()
                AsyncImage(model = url, modifier = Modifier.fillMaxSize().clickable { onOpenImageClick(url) })
                IconImage.drawIcon(R.drawable.ic_close, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp).clickable { onDeleteImageClick() })
            }
            is NetworkResult.Loading -> spinner()
            else -> Text(stringResource(R.string.upload_image), color = ColorPalette.colorWhite,
                modifier = Modifier.fillMaxSize().clickable { onSelectImageClick() }.padding(16.dp))
        }
    }
}
