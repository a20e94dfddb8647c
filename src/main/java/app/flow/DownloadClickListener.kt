/*
 * Handles a click by queuing the image URL with the system DownloadManager into the public
 * Downloads folder, with a toast when it starts and another if enqueueing throws.
 */
package app.flow

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import app.ui.requestcards.BundleUtils
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity

internal class DownloadClickListener(
    private val activity: MainActivity,
    private val imageUrl: String,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val context: Context? = activity.baseContext
        if (context != null) {
            BundleUtils.showToast(context, "Download start")
        }
        val url = imageUrl
        // Title and file name both come from the same cu.k_2.i call on the URL; the completion
        // notification stays visible, and metered and roaming networks are allowed.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(cu.k_2.i(url))
            .setDescription("Downloading")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                cu.k_2.i(url)
            )
            .setAllowedOverMetered(true)
            .setAllowedOverRoaming(true)

        val manager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Only the enqueue call is guarded, so a failure there ends in the second toast.
        try {
            manager.enqueue(request)
        } catch (e: Exception) {
            if (context != null) {
                BundleUtils.showToast(context, "Download failed")
            }
        }
    }
}
