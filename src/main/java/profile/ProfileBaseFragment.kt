package profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.fragment.ScreenConfig
import basefragment.BaseFragment

/**
 * The base the report's thanks screen (ProfileFragment) names (declared nowhere): BaseFragment with its binding's
 * inflater from getBindingInflater, its config from getScreenConfig and its views filled in setupContent.
 */
abstract class ProfileBaseFragment<VB : ViewBinding> : BaseFragment<VB>() {
    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun getScreenConfig(): ScreenConfig

    abstract fun setupContent()

    @JvmName("findMainActivity")
    fun getMainActivityOrNull() = mainActivityOrNull

    override fun createBindingInflater() = getBindingInflater()

    override fun getUiConfig() = getScreenConfig()

    override fun bindViews() = setupContent()
}
