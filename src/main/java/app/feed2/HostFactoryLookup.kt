/*
 * Returns the default ViewModelProvider.Factory of the BaseFragment's activity, read on each call;
 * requireActivity throws when detached.
 */
package app.feed2

import androidx.lifecycle.ViewModelProvider
import basefragment.BaseFragment

internal class HostFactoryLookup(private val fragment: BaseFragment<*>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
