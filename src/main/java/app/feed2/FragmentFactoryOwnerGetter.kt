/*
 * Returns the activity's default ViewModelProvider.Factory whenever invoked; it throws through
 * requireActivity if the fragment has no activity at that time.
 */
package app.feed2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class FragmentFactoryOwnerGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
