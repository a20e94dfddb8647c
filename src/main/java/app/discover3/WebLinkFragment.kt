/*
 * Shows a URL in a WebView for one of four flows, both read from the fragment arguments. bindViews
 * builds the toolbar, enables scripts, installs both clients and then loads the link.
 * PaymentWebChromeClient reads profileViewModel and mainActivity from this fragment to close the
 * screen when a flow completes. Back first walks the page history; a top-up then asks for
 * confirmation before leaving.
 */
package app.discover3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.feed2.postSpecialEventToActivity
import app.feed2.sendEmail
import app.ui.fragments2.BaseBindingFragment
import app.fragment.ScreenConfig
import app.toolbar.ToolbarFactory
import app.ui.requestcards.AlertType
import app.ui.requestcards.showAlertDialog
import com.quasavik.androidapp.databinding.FragmentWebViewBinding
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class WebLinkFragment : BaseBindingFragment<FragmentWebViewBinding>() {
    /**
     * Lazy, so a missing or wrong "WebLink" argument only throws on first use, in bindViews or on
     * back press.
     */
    private val linkType: WebLinkType by lazy {
        arguments?.getSerializable("WebLink") as? WebLinkType ?: throw Exception("no type")
    }

    private val link: String by lazy {
        arguments?.getString("Link") ?: throw Exception("no link")
    }

    /**
     * Public because PaymentWebChromeClient updates the balance through it; it is scoped to the
     * activity.
     */
    val profileViewModel: ProfileViewModel by activityViewModels()

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebViewBinding
        = FragmentWebViewBinding::inflate

    override fun getUiConfig(): ScreenConfig
        = ScreenConfig()

    /**
     * Page history comes first, so the top-up cancel dialog appears only once the WebView is on
     * its first page.
     */
    override fun handleBackPress() {
        if (binding.webView.canGoBack())
            // Stays on this screen; only the WebView changes page.
            binding.webView.goBack()
        else if (linkType == WebLinkType.TopUpBalance) {
            // Leaving a top-up waits for the user's profile load. Only the primary button leaves the
            // screen; the secondary one opens a support email and stays.
            observeLiveData(profileViewModel.getMyUserProfileLiveData(), successAction = { result ->
                context?.showAlertDialog(AlertType.CancelTopUp, onPositive = {
                    postActionsToActivity(this, UserEvent.CancelTopUpClick())
                    postSpecialEventToActivity(this, SpecialEvent.CancelTopUpRequest())
                    super.handleBackPress()
                }, cancelTopUpAction = {
                    postActionsToActivity(this, UserEvent.SupportEmailClick())
                    postSpecialEventToActivity(this, SpecialEvent.SupportEmailRequest())
                    val user = result.data
                    val emailBody =
                        "Please describe your problem here\n---------------------------------------\n" +
                                "Email: ${user.email}" +
                                "\nProfile: https://brand.example/@${user.userInfo.nickname}" +
                                "\nOS:Android\nVersion:1.080.4\n"
                    sendEmail("support@brand.example", "Payment Problem", emailBody)
                })
            })
        } else super.handleBackPress()
    }

    override fun bindViews() {
        binding.topBar.setContent {
            // KYC pages get no toolbar; a missing "Title" argument gives an empty title.
            if (linkType != WebLinkType.KycFractalId)
                ToolbarFactory.showSimpleToolbar(onBackClick = { handleBackPress() }, title = arguments?.getString("Title") ?: "")
        }
        val webSettings = binding.webView.settings
        // Both settings are applied before loadUrl, so the first page already has them.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // Having a WebViewClient keeps link navigation inside this WebView.
        binding.webView.webViewClient = LoggingWebViewClient()
        // The same WebView goes in as both the watched view and the view whose context shows
        // alerts.
        binding.webView.webChromeClient =
            PaymentWebChromeClient(
                binding.webView,
                linkType,
                binding.webView,
                this
            )
        // Loaded last, so the first page's progress already reaches PaymentWebChromeClient.
        binding.webView.loadUrl(link)
        // A missing flag reads as false, so no alert is shown.
        if (arguments?.getBoolean("IsShowMinimumDepositTag") == true)
            context?.showAlertDialog(AlertType.MinimumDeposit)
    }

    /**
     * Custom has no branch in PaymentWebChromeClient, so such pages are left only through back
     * navigation.
     */
    enum class WebLinkType {
        TopUpBalance, KycFractalId, AttachCard, Custom
    }
}
