/*
 * Supplies the activity's default CreationExtras when invoked; requireActivity throws
 * IllegalStateException if no activity is attached yet.
 */
package app.feed2

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentActivityOwnerLookup(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
