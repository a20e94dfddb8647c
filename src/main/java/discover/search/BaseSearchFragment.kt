package discover.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import basefragment.BaseFragment

/** BaseFragment for the search screen: the subclass names its layout's inflate and sets up its compose views. */
abstract class BaseSearchFragment<VB : ViewBinding> : BaseFragment<VB>() {
    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    abstract fun setupComposeViews()

    override fun createBindingInflater() = getBindingInflater()

    override fun bindViews() = setupComposeViews()
}
