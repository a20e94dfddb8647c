package app.profile3

import app.feed2.copyTextToClipboard
import app.share.ShareData
import app.share.ShareType

/** Passes the URL of the received data on when it passes the string check. */
class OnDataReceived(private val fragment: ProfileFragment) : (ShareType, ShareData) -> Unit {
    override fun invoke(type: ShareType, data: ShareData) {
        // The share type is ignored; the URL is copied only when this check passes.
        if (cu.k_2.n(data.url)) {
            val url = data.url
            fragment.copyTextToClipboard(url, false)
        }
    }
}
