package app.profile.report

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.fragment.ScreenConfig

/**
 * The base ReportFragment names (declared nowhere): basefragment.BaseFragment with its binding's inflater from
 * getLayout, its config from getScreenConfig, its views filled in onViewCreated() and goBack = handleBackPress.
 */
abstract class BaseFragment<VB : ViewBinding> : basefragment.BaseFragment<VB>() {
    abstract fun getLayout(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun getScreenConfig(): ScreenConfig

    abstract fun onViewCreated()

    fun goBack() = handleBackPress()

    override fun createBindingInflater() = getLayout()

    override fun getUiConfig() = getScreenConfig()

    override fun bindViews() = onViewCreated()
}
