/*
 * Shares a bitmap to a social network app: writes it as PNG to a cache temp file, exposes it as a
 * FileProvider content URI, grants the target package read access and starts the network's intent.
 */
package app.feed2

import android.graphics.Bitmap
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import basefragment.BaseFragment
import java.io.File
import java.io.FileOutputStream
import app.share.SocialNetworkType

class ShareBitmapAction(
    private val host: BaseFragment<*>
) : (Bitmap, SocialNetworkType) -> Unit {
    override fun invoke(bitmap: Bitmap, socialNetwork: SocialNetworkType) {
        val deeplinkData = socialNetwork.deeplinkToAppData
        val shareAction = deeplinkData?.generateIntentForAddImageToHistory

        // Does nothing when the network has no deeplink data or no intent builder for adding an
        // image.
        if (deeplinkData != null && shareAction != null) {
            // host.context!! throws if the fragment is not attached, so invoke only while
            // attached.
            val context = host.context!!

            val cacheDir = host.context!!.cacheDir
            val tmpFile = File.createTempFile("filename", null, cacheDir)
            tmpFile.mkdirs()

            val outputStream = FileOutputStream(tmpFile)
            // PNG is lossless, so the quality value 1 does not reduce the image.
            bitmap.compress(Bitmap.CompressFormat.PNG, 1, outputStream)
            outputStream.close()

            val uriToImage: Uri = FileProvider.getUriForFile(context, "com.quasavik.androidapp.provider", tmpFile)

            try {
                val shareFeedIntent = shareAction(uriToImage)
                // The read grant must come before startActivity so the target app can open the
                // content URI.
                host.mainActivity.grantUriPermission(deeplinkData.appPackageName, uriToImage, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                host.startActivity(shareFeedIntent)
            } catch (e: Exception) {
                // Fall back to opening the network in a browser when the share intent fails
                host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkData.browserUrl)))
            }
        }
    }
}
