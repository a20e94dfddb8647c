/*
 * Returns the activity's default CreationExtras on each call; requireActivity throws
 * IllegalStateException if the fragment is detached.
 */
package app.feed2

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentActivityLookup(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
