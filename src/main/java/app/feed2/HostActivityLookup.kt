/*
 * Returns the BaseFragment's activity default CreationExtras on each call; requireActivity throws
 * IllegalStateException if the fragment is detached.
 */
package app.feed2

import androidx.lifecycle.viewmodel.CreationExtras
import basefragment.BaseFragment

internal class HostActivityLookup(private val fragment: BaseFragment<*>) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
