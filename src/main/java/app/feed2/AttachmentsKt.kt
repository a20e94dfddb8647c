package app.feed2

import android.util.Log
import android.view.View
import androidx.activity.p_2
import app.communication.CommunicationType
import app.flow.DownloadClickListener
import app.callbacks.FullScreenImageLoader
import attachment.AttachmentResponse
import attachment.Urls
import basefragment.BaseFragment
import com.quasavik.androidapp.R
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog
import ui.ItemStyle

internal fun BaseFragment<*>.handleAttachment(attachmentResponse: AttachmentResponse) {
    // Only image and video attachments open anything; every other media type is ignored.
    when (attachmentResponse.getMediaType()) {
        CommunicationType.Image -> {
            // An image with no url is dropped without feedback.
            val url = attachmentResponse.urls.url ?: return
            showImageFullScreen(url)
        }

        CommunicationType.Video -> {
            // Video gets the whole urls object, not a single url.
            openVideo(attachmentResponse.urls, null)
        }

        else -> Unit
    }
}

internal fun BaseFragment<*>.showImageFullScreen(value: String?) {
    p_2.j0("openImageFullScreen:$value:")
    val activity = mainActivity
    // A null or blank url shows nothing; only the log line above still runs.
    if (!value.isNullOrBlank()) {
        // Inflated without a parent as the viewer's overlay; its button downloads this same url.
        val customView = activity.layoutInflater.inflate(R.layout.download_file, null, false)
        customView.findViewById<View>(R.id.downloadButton).setOnClickListener(
            DownloadClickListener(
                activity,
                value
            )
        )
        val images = p_2.g0(value)
        val style = ItemStyle(images, FullScreenImageLoader)
        style.color = androidx.core.content.ContextCompat.getColor(activity, R.color.mainBackground)
        style.view = customView
        val imageViewer = ImageViewerDialog(activity, style)
        // The viewer is shown only for a non-empty list; otherwise a warning is logged under the
        // library name.
        if (images.isNotEmpty()) {
            imageViewer.animateOpen = true
            imageViewer.dialog.show()
        } else {
            Log.w(
                activity.getString(R.string.library_name),
                "Images list cannot be empty! Viewer ignored."
            )
        }
    }
}
