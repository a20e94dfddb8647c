/*
 * Debug screen for the design-system catalogue: BaseFragment's onCreateView inflates the
 * toolbar-and-content binding and then calls bindViews, which puts a SimpleToolbar whose back
 * click exits the current tab's router in the toolbar and DesignSystemScreen, given this fragment
 * for navigation, in the content.
 */
package designsystem

import android.view.LayoutInflater
import android.view.ViewGroup
import basefragment.BaseFragment
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import app.fragment.ScreenConfig
import toolbar.SimpleToolbar

class DebugDesignSystemFragment : BaseFragment<BaseFragmentToolbarContentBinding>() {

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding =
        BaseFragmentToolbarContentBinding::inflate

    override fun getUiConfig(): ScreenConfig = ScreenConfig(false)

    override fun bindViews() {
        binding.toolbar.setContent {
            SimpleToolbar(
                onBackClick = { handleBackPress() },
                title =  "Design System"
            )
        }

        binding.content.setContent { DesignSystemScreen(this) }
    }
}
