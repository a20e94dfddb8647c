/*
 * Watches page progress in the payment, card and KYC WebView and ends the flow once a fully loaded
 * page shows that the site has returned to the app. The fragment's linkType picks the branch. A
 * top-up refreshes the balance, and shows a success alert after a Stripe checkout. Attaching a
 * card reloads saved cards and maps the URL's status query parameter to a result sheet. KYC waits
 * for one of two fixed completion URLs. Each branch then tries to exit the current tab router, and
 * console messages from the page go to Log.d.
 */
package app.discover3

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.p_2
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import app.discover3.WebLinkFragment.WebLinkType
import app.flow.getCurrentTabRouter
import app.ui.requestcards.AlertType
import app.ui.requestcards.showAlertDialog
import app.ui.balance.BalanceBottomSheets.emailSupport
import bottomsheet.SheetItem.AttachCardResultSheet
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel

class PaymentWebChromeClient(
    private val webView: WebView,
    private val linkType: WebLinkType,
    private val contentView: WebView,
    private val fragment: WebLinkFragment
) : WebChromeClient() {
    /**
     * Hosts treated as the app's own; a subdomain of either also counts.
     */
    private val appDomains = listOf("brand.example", "brand-dev.example")

    private fun isAppHost(url: String?): Boolean {
        // A null URL, or one with no host, is never an app host.
        val host = url?.toUri()?.host ?: return false
        // Matching ignores case, so "pay.Brand.Example" passes through the ".brand.example"
        // suffix, while "evilbrand.example" fails because the dot before the domain is required.
        return appDomains.any { host.equals(it, true) || host.endsWith(".$it", true) }
    }

    override fun onConsoleMessage(message: ConsoleMessage): Boolean {
        Log.d(
            "MyApplication", "onConsoleMessage:" + message.message() + " -- From line "
                    + message.lineNumber() + " of "
                    + message.sourceId()
        )
        // Returning true tells WebView the message was handled, so it is not logged again by
        // default.
        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        p_2.j0("loadLink 1:" + webView.originalUrl)
        p_2.j0("loadLink 2:" + webView.url)
        // Updates before full load only pass the two URLs to p_2.j0; every flow decision waits for
        // 100.
        if (newProgress == 100) {
            p_2.j0("loadLink newProgress == 100:linksLoaded:, webView.originalUrl:" + view?.originalUrl + " , webView.url:" + view?.url)
            // The success alert needs both a return to an app host and an original URL on Stripe
            // checkout; there is no return here, so the exit branch below also runs.
            if (linkType == WebLinkType.TopUpBalance && isAppHost(webView.url) && view?.originalUrl?.contains(
                    "checkout.stripe",
                    true
                ) == true
            ) {
                contentView.context?.showAlertDialog(AlertType.SuccessTopUp)
            }
            // The flow is finished once the page redirects back to the app's own host
            if (linkType == WebLinkType.TopUpBalance && isAppHost(webView.url)) {
                fragment.profileViewModel.updateBalance(null)
                // Any exception from getting the router or from exit is swallowed, and the return
                // still stops the later branches.
                try {
                    fragment.mainActivity.getCurrentTabRouter().router.exit()
                } catch (ex: Exception) {
                    null
                }
                return
            }
            if (linkType == WebLinkType.AttachCard && isAppHost(webView.url)) {
                fragment.activityViewModels<BalanceViewModel>().value.loadSavedCards()
                // Null when the URL has no status parameter.
                val status = webView.url?.toUri()?.getQueryParameter("status")
                var attachCardResult: AttachCardResultSheet.AttachCardResult? = null
                // The first enum value whose keywords contain the status wins; with no match, no
                // sheet is shown but the screen still exits.
                for (value in AttachCardResultSheet.AttachCardResult.values()) {
                    if (value.keywords.contains(status)) {
                        attachCardResult = value
                        break
                    }
                }
                attachCardResult?.let { fragment.emailSupport(it) }
                try {
                    fragment.mainActivity.getCurrentTabRouter().router.exit()
                } catch (ex: Exception) {
                    null
                }
                return
            }
            // Exact string comparison, so a completion URL with a query string or trailing slash
            // does not exit, unlike the host check used above.
            if (linkType == WebLinkType.KycFractalId && (webView.url == "https://api.brand-dev.example/api/v2/kyc/complete" || webView.url == "https://api.brand.example/api/v2/kyc/complete")) {
                try {
                    fragment.mainActivity.getCurrentTabRouter().router.exit()
                } catch (ex: Exception) {
                    null
                }
                return
            }
        }
    }
}
