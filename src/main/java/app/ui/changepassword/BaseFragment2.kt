package app.ui.changepassword

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.fragment.ScreenConfig
import basefragment.BaseFragment

/**
 * BaseFragment in the form ChangePasswordFragment overrides: its layout's inflate as [bindingInflater], its window
 * set-up as [screenConfig], its views set up in [setContent].
 */
abstract class BaseFragment2<VB : ViewBinding> : BaseFragment<VB>() {
    abstract val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB
    abstract val screenConfig: ScreenConfig
    abstract fun setContent()

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB =
        { inflater, parent, attach -> bindingInflater(inflater, requireNotNull(parent), attach) }

    override fun getUiConfig() = screenConfig

    override fun bindViews() = setContent()
}
