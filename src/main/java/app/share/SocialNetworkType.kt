/*
 * Lists the supported social networks, each with a lookup key, a display title, an icon, a web
 * address and optional app-launch data. The companion maps a raw key string to an entry, falling
 * back to UNKNOWN. Each nested function object builds an Intent that hands an image Uri to one
 * network's app and is stored as the generateIntentForAddImageToHistory of its entry's
 * DeeplinkToAppData.
 */
package app.share

import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import com.quasavik.androidapp.R

enum class SocialNetworkType(
    val key: String,
    val title: String,
    @DrawableRes val iconRes: Int,
    val url: String?,
    val deeplinkToAppData: DeeplinkToAppData?,
) {
    INSTAGRAM("instagram", "Instagram", R.drawable.ic_instagram, "https://www.instagram.com/",
        DeeplinkToAppData("instagram://app", "com.instagram.android", "instagram://user?username=", "https://www.instagram.com/", InstagramStoryIntent)),
    FACEBOOK("facebook", "Facebook", R.drawable.ic_facebook, "https://www.facebook.com/",
        DeeplinkToAppData("fb://", "com.facebook.katana", "fb://profile/", "https://www.facebook.com/", FacebookStoryIntent)),
    /**
     * deeplinkToUserProfile is null here, so no profile deep link can be built for this network.
     */
    TIKTOK("tiktok", "TikTok", R.drawable.ic_tiktok, "https://www.tiktok.com/",
        DeeplinkToAppData("snssdk1233://", "com.zhiliaoapp.musically", null, "https://www.tiktok.com/", TikTokShareIntent)),
    /**
     * GOOGLE and UNKNOWN carry no web address and no launch data, so both nullable fields are null
     * for them.
     */
    GOOGLE("google", "Google", R.drawable.ic_login_by_google, null, null),
    UNKNOWN("", "", R.drawable.ic_relink_social_media, null, null),
    ;

    /** The icon, as the share and profile screens name it. */
    val icon: Int get() = iconRes

    /** The name the sign-in click events carry (normalized). */
    val analyticsName: String get() = title

    /** The key, as the social API's path takes it. */
    val value: String get() = key

    /**
     * fromName trims and ignores case, so " Instagram " gives INSTAGRAM; null, blank or unmatched
     * names give UNKNOWN, and UNKNOWN's empty key is never matched.
     */
    companion object {
        /** The networks an image can be shared to as a story. */
        val all: List<SocialNetworkType> get() = listOf(INSTAGRAM, FACEBOOK, TIKTOK)

        /** The network with this key, ignoring case; UNKNOWN for any other. */
        fun fromName(name: String?): SocialNetworkType =
            entries.firstOrNull { it != UNKNOWN && it.key.equals(name?.trim(), ignoreCase = true) } ?: UNKNOWN
    }

    /**
     * Wraps the single image in a list, because ACTION_SEND_MULTIPLE reads EXTRA_STREAM as an
     * ArrayList of Uris.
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
    /**
     * Passes the image as an extra rather than as data; setFlags replaces any existing flags with
     * the read grant alone.
     */
    object FacebookStoryIntent: Function1<Uri, Intent> {
        override fun invoke(uri: Uri): Intent {
            val intent = Intent("com.facebook.stories.ADD_TO_STORY")
            intent.setType("image/png")
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra("source_application", "com.example.androidapp")
            intent.putExtra("com.facebook.platform.extra.APPLICATION_ID", "YOUR_FACEBOOK_APP_ID")
            intent.putExtra("interactive_asset_uri", uri)
            return intent
        }
    }
    /**
     * Sets the image as the intent's data with read permission; the package comes from INSTAGRAM's
     * own launch data, so the non-null assertion holds only while that entry keeps it.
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
