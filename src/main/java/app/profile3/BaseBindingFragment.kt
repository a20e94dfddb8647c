package app.profile3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.fragment.ScreenConfig

/**
 * The base ProfileFragment extends (in this package): a binding screen ([app.ui.fragments2.BaseBindingFragment], whose
 * onViewCreated sets up the views) with the binding inflater and window set-up under the names it overrides.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : app.ui.fragments2.BaseBindingFragment<VB>() {
    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun createBindingInflater() = getBindingInflater()

    open fun getToolbarState(): ScreenConfig = ScreenConfig.DEFAULT

    override fun getUiConfig() = getToolbarState()
}
