/*
 * Builds the overlay row for the video player: a close icon at the left and a download icon pushed
 * to the right edge. Both icons act on the fragment passed in: close calls its resumePlayback, and
 * download reads its urls. Download hands the original stream URL to the system DownloadManager,
 * which saves the file to the public Downloads folder. A failure to enqueue is reported as a
 * toast.
 */
package app.player.fragment

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.design.ColorPalette
import app.ui.TintedIcon
import app.ui.loading.clickableWithRipple
import app.ui.requestcards.showToast
import app.util.toFileName
import com.quasavik.androidapp.R

@Composable
fun PlayerControlsContent(vpf: VideoPlayerFragment) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 10.dp)
    ) {
        TintedIcon(
            iconRes = R.drawable.ic_close,
            tint = ColorPalette.colorWhite,
            modifier = Modifier
                .size(24.dp)
                .clickableWithRipple {
                    vpf.resumePlayback()
                }
        )
        // The weighted spacer takes all the width left between the two icons, pinning download to
        // the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        TintedIcon(
            iconRes = R.drawable.ic_download,
            tint = ColorPalette.colorWhite,
            modifier = Modifier
                .size(22.dp)
                .clickableWithRipple {
                    // Without an original URL the click does nothing. The same derived file name
                    // serves as both the notification title and the saved file name.
                    val streamUrl = vpf.urls.original ?: return@clickableWithRipple
                    val request = DownloadManager.Request(Uri.parse(streamUrl))
                        .setTitle(streamUrl.toFileName())
                        .setDescription("Downloading")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS,
                            streamUrl.toFileName()
                        )
                        .setAllowedOverMetered(true)
                        .setAllowedOverRoaming(true)

                    val downloadManager = vpf
                        .context
                        ?.getSystemService(
                            Context.DOWNLOAD_SERVICE
                        ) as DownloadManager
                    // Exceptions from enqueue are caught, and the toast appears only if the
                    // fragment still has a context.
                    try {
                        downloadManager.enqueue(request)
                    } catch (e: java.lang.Exception) {
                        vpf.context?.let {
                            showToast(it, "Download failed")
                        }
                    }
                }
        )
    }
}
