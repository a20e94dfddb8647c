/*
 * Produces the BaseFragment activity's default ViewModelProvider.Factory on demand;
 * requireActivity throws IllegalStateException if the fragment is not attached yet.
 */
package app.feed2

import androidx.lifecycle.ViewModelProvider
import basefragment.BaseFragment

internal class HostFactoryProducer(private val fragment: BaseFragment<*>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
