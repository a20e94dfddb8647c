/*
 * Gives the host activity's ViewModelStore at call time, scoping view models to the activity;
 * throws if detached.
 */
package app.feed2

import androidx.lifecycle.ViewModelStore
import basefragment.BaseFragment

internal class HostStoreOwnerLookup(private val host: BaseFragment<*>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = host.requireActivity().viewModelStore
}
