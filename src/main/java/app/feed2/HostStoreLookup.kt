/*
 * Returns the BaseFragment activity's ViewModelStore, so view models there are shared across its
 * fragments; throws while detached.
 */
package app.feed2

import androidx.lifecycle.ViewModelStore
import basefragment.BaseFragment

internal class HostStoreLookup(private val fragment: BaseFragment<*>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
