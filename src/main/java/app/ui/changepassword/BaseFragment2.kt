package app.ui.changepassword

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.fragment.ScreenConfig
import basefragment.BaseFragment

/**
 * BaseFragment in the form ChangePasswordFragment overrides: its layout's inflate as [bindingInflater], its window
 * set-up as [screenConfig], its views set up in [setContent] (or [setupContent], the withdrawal screen's name for it).
 */
abstract class BaseFragment2<VB : ViewBinding> : BaseFragment<VB>() {
    abstract val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB
    abstract val screenConfig: ScreenConfig
    open fun setContent() = setupContent()
    open fun setupContent() {}

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB =
        { inflater, parent, attach -> bindingInflater(inflater, requireNotNull(parent), attach) }

    override fun getUiConfig() = screenConfig

    override fun bindViews() = setContent()
}
