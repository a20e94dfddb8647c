package profileedit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import basefragment.BaseFragment

/**
 * BaseFragment for the toolbar screens of this package: a subclass names its layout's inflate through getBindingInflater.
 */
abstract class BaseToolbarFragment<VB : ViewBinding> : BaseFragment<VB>() {
    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun createBindingInflater() = getBindingInflater()
}
