/*
 * Wraps the preview as a plain composable lambda for setContent.
 */
package link.share

import androidx.compose.runtime.Composable

object NftBuyPreviewHolder {
    val previewContentLambda: @Composable () -> Unit = {
        NftBuyPreview.renderPreview()
    }
}
