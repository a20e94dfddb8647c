package app.profile.social

import androidx.viewbinding.ViewBinding
import app.fragment.ScreenConfig
import app.ui.fragments.BindingInflater

/** The binding inflater, as the social accounts screen names its type. */
typealias Inflater<VB> = BindingInflater<VB>

/**
 * The base SocialNetworksFragment extends (in this package): a binding screen ([app.ui.fragments2.BaseBindingFragment])
 * with its inflater, window set-up, view set-up and resume hooks under the names the screen overrides.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : app.ui.fragments2.BaseBindingFragment<VB>() {
    abstract fun getBindingInflater(): Inflater<VB>
    override fun createBindingInflater() = getBindingInflater()

    open fun getToolbarConfig(): ScreenConfig = ScreenConfig.DEFAULT

    /** The window set-up in the form the social accounts screen builds it: its back arrow is its own toolbar's, the window the default. */
    @Suppress("FunctionName")
    fun ScreenConfig(hasBackArrowOnToolbar: Boolean): ScreenConfig = ScreenConfig.DEFAULT
    override fun getUiConfig() = getToolbarConfig()

    abstract fun setupContentViews()
    override fun onViewCreated() = setupContentViews()

    open fun onFragmentResume() {}
    override fun onScreenResumed() = onFragmentResume()

    /** The activity that shows the screen's banners. */
    val bannerActivity get() = requireBannerActivity()
}
