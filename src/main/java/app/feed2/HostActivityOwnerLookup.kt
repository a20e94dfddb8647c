/*
 * Gives the BaseFragment activity's default CreationExtras at call time; requireActivity throws
 * IllegalStateException if no activity is attached.
 */
package app.feed2

import androidx.lifecycle.viewmodel.CreationExtras
import basefragment.BaseFragment

internal class HostActivityOwnerLookup(private val fragment: BaseFragment<*>) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
