/*
 * Returns the default ViewModelProvider.Factory of the fragment's activity, read on each call;
 * requireActivity throws IllegalStateException when the fragment is detached.
 */
package app.feed2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class FragmentFactoryGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
