package app.share

import android.content.Intent
import android.net.Uri

enum class SocialNetworkType {
    ;
    /**
     * Sends the image as a one-element stream list; setPackage limits resolution to that single
     * app.
     */
    object TikTokShareIntent: Function1<Uri, Intent> {
        override fun invoke(imageUri: Uri): Intent {
            val fileUris = ArrayList<Uri?>()
            fileUris.add(imageUri)
            val intent = Intent()
            intent.setAction(Intent.ACTION_SEND_MULTIPLE)
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris)
            intent.setType("image/*")
            intent.setPackage("com.zhiliaoapp.musically")
            return intent
        }
    }
    object FacebookStoryIntent: Function1<Uri, Intent> {
        override fun invoke(uri: Uri): Intent {
            val intent = Intent("com.facebook.stories.ADD_TO_STORY")
            intent.setType("image/png")
            // setFlags replaces all flags, leaving only read permission so the receiver can open
            // the URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra("source_application", "com.example.androidapp")
            intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", "YOUR_FACEBOOK_APP_ID")
            intent.putExtra("interactive_asset_uri", uri)
            return intent
        }
    }
    /**
     * Unlike the other two intents, the URI goes in the intent data rather than an extra.
     */
    object InstagramStoryIntent: Function1<Uri, Intent> {
        override fun invoke(imageUri: Uri): Intent {
            val intent = Intent("com.instagram.share.ADD_TO_STORY")
            intent.setDataAndType(imageUri, "image/*")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setPackage(INSTAGRAM.deeplinkToAppData!!.appPackageName)
            return intent
        }
    }
}
