/*
 * Supplies the host activity's default CreationExtras when invoked; requireActivity throws
 * IllegalStateException while the host is not attached.
 */
package app.feed2

import androidx.lifecycle.viewmodel.CreationExtras
import basefragment.BaseFragment

internal class HostActivityOwnerGetter(private val host: BaseFragment<*>) : () -> CreationExtras {
    override fun invoke(): CreationExtras = host.requireActivity().defaultViewModelCreationExtras
}
