/*
 * Produces the BaseFragment activity's ViewModelStore on demand, so stored view models outlive the
 * fragment; throws when detached.
 */
package app.feed2

import androidx.lifecycle.ViewModelStore
import basefragment.BaseFragment

internal class HostStoreProducer(private val fragment: BaseFragment<*>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
