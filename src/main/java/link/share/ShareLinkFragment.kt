/*
 * Shows a share screen with the drawer disabled. bindViews builds three composables: a close-icon
 * toolbar, the NFT desktop-purchase preview as content and a copy-link bottom bar.
 */
package link.share

import app.fragment.ScreenConfig
import basefragment.BaseFragment
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding

class ShareLinkFragment: BaseFragment<BaseFragmentToolbarContentBottomBarBinding>()
{
    private val toolbarState = ScreenConfig(drawerEnabled = false)

    /**
     * Read lazily from the LinkTag argument on first access; throws IllegalStateException when the
     * argument is missing.
     */
    val linkTag: String by lazy()
    {
        arguments?.getString("LinkTag") ?: error("")
    }

    override fun createBindingInflater() = BaseFragmentToolbarContentBottomBarBinding::inflate

    override fun getUiConfig() = toolbarState

    override fun bindViews()
    {
        binding.toolbar.setContent { ShareLinkScreenContent(fragment = this@ShareLinkFragment) }
        binding.content.setContent(NftBuyPreviewHolder.previewContentLambda)
        binding.bottomBar.setContent { ShareLinkBarContent(fragment = this@ShareLinkFragment) }
    }
}
