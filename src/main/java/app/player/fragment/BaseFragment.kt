package app.player.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.fragment.ScreenConfig

/**
 * The base VideoPlayerFragment names (declared nowhere): basefragment.BaseFragment with its binding's inflater from
 * bindingFactory, its config from uiConfig, the player set up on bindViews and released when the view goes.
 */
abstract class BaseFragment<VB : ViewBinding> : basefragment.BaseFragment<VB>() {
    abstract fun bindingFactory(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun uiConfig(): ScreenConfig

    abstract fun setupPlayer()

    abstract fun releasePlayer()

    /** The close icon's call: leaves the player for the screen it was opened from (guess from the icon). */
    fun resumePlayback() = handleBackPress()

    override fun createBindingInflater() = bindingFactory()

    override fun getUiConfig() = uiConfig()

    override fun bindViews() = setupPlayer()

    override fun onViewDestroyed() = releasePlayer()
}
