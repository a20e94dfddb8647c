/*
 * Gives the BaseFragment's activity default ViewModelProvider.Factory at call time;
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
package app.feed2

import androidx.lifecycle.ViewModelProvider
import basefragment.BaseFragment

internal class FragmentFactoryLookup(private val fragment: BaseFragment<*>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
