/*
 * Hosts the help screen inside a fragment. It reads which ScreenType to show from its arguments
 * and fills a toolbar slot and a content slot with Compose UI. The support button opens a sheet
 * through LoadHowItWorks.
 */
package app.creator.help

import android.view.LayoutInflater
import android.view.ViewGroup
import app.fragment.ScreenConfig
import app.toolbar.showSimpleToolbar
import basefragment.BaseFragment
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding

class HowItWorksFragment :
    BaseFragment<BaseFragmentToolbarContentBinding>() {

    /**
     * Evaluated on first access, which happens when the content composes; a missing
     * "ScreenTypeTag" argument, or one that is not a ScreenType, throws at that point.
     */
    internal val screenType: ScreenType by lazy {
        arguments?.getSerializable("ScreenTypeTag") as? ScreenType
            ?: throw Exception("no type")
    }

    override fun createBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> BaseFragmentToolbarContentBinding {
        return BaseFragmentToolbarContentBinding::inflate
    }

    override fun getUiConfig(): ScreenConfig {
        return ScreenConfig(false)
    }

    override fun bindViews() {
        binding.composeToolbar.setContent {
            showSimpleToolbar(this::handleBackPress, "How It Works")
        }
        binding.composeContent.setContent {
            HelpScreen(onSupport = LoadHowItWorks(this), screenType = screenType)
        }
    }
}
