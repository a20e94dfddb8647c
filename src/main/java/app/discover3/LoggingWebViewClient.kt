/*
 * Passes each WebView load error to p_2.j0 as one text line and otherwise keeps the default
 * WebViewClient behaviour.
 */
package app.discover3

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.p_2

class LoggingWebViewClient : WebViewClient() {
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // A null description or URL appears as the text "null" in the string template.
        p_2.j0("onReceivedError errorCode:$errorCode description:$description failingUrl:$failingUrl")
    }
}
