package app.ui.fragments2

import androidx.viewbinding.ViewBinding
import basefragment.BaseFragment

/**
 * Base fragment for screens backed by a view binding.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment<VB>() {
    /** The view set-up and release hooks under the names ConnectionsFragment overrides (bindViews/onViewDestroyed). */
    open fun onViewCreated() {}
    override fun bindViews() = onViewCreated()
    open fun releaseViews() {}
    override fun onViewDestroyed() = releaseViews()
}
