package app.paytag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import basefragment.BaseFragment

/**
 * The base PayTagFragment names (declared nowhere): BaseFragment with its binding's inflater given as a property
 * and its views filled from observeState once the binding exists.
 */
abstract class BaseFragment2<VB : ViewBinding> : BaseFragment<VB>() {
    abstract val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB

    abstract fun observeState()

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB =
        { inflater, parent, attach -> bindingInflater(inflater, parent!!, attach) }

    override fun bindViews() = observeState()
}
