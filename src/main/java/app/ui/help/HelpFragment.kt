/*
 * Shows the Help screen in two Compose hosts within one binding: a simple toolbar titled "Help"
 * and the help content below it. Pressing back in the toolbar runs the fragment's own back
 * handling. The content's close action opens a fixed feedback URL, and each support channel action
 * opens that channel's URL, either in an in-app WebView or through openUrl.
 */
package app.ui.help

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feed2.DiscoverUseCase
import app.help2.HelpScreen
import app.support.SupportChannel
import app.toolbar.ToolbarFactory
import basefragment.BaseFragment
import app.fragment.ScreenConfig
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding

class HelpFragment : BaseFragment<BaseFragmentToolbarContentBinding>() {

    /**
     * This layout provides the composeToolbar and composeContent hosts that bindViews fills.
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding {
        return BaseFragmentToolbarContentBinding::inflate
    }

    override fun getUiConfig(): ScreenConfig {
        // Back is wired through the toolbar's onBackClick below; the config hides the bottom bar.
        return ScreenConfig(false)
    }

    /**
     * Each setContent replaces the host's existing composition, so a repeated call redraws the
     * screen instead of stacking content.
     */
    override fun bindViews() {
        binding.composeToolbar.setContent {
            ToolbarFactory.showSimpleToolbar(
                onBackClick = { handleBackPress() },
                title = "Help"
            )
        }

        binding.composeContent.setContent {
            // The close callback opens the feature-request page through openUrl with the same
            // false flag that the non-chat channels use. The fragment itself is passed as the
            // first argument.
            HelpScreen.showHelpScreen(
                onClose = {
                    DiscoverUseCase.openUrl(
                        this,
                        "https://feedback.example/feature-requests",
                        false
                    )
                },
                onAction = { type ->
                    when (type) {
                        // Only APP_CHAT opens in an in-app WebView with a fixed title; every other
                        // channel goes through openUrl.
                        SupportChannel.APP_CHAT -> DiscoverUseCase.openInWebView(
                            this,
                            type.url,
                            "Help page APP",
                            "Help page APP"
                        )

                        else -> DiscoverUseCase.openUrl(
                            this,
                            type.url,
                            false
                        )
                    }
                }
            )
        }
    }
}
