/*
 * Returns CreationExtras, not a store: the activity's default extras, read on each call; throws
 * through requireActivity while detached.
 */
package app.feed2

import androidx.lifecycle.viewmodel.CreationExtras
import basefragment.BaseFragment

internal class HostActivityStoreLookup(private val fragment: BaseFragment<*>) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
