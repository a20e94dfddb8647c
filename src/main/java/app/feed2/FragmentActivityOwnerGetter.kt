/*
 * Gives the fragment activity's default CreationExtras, read at call time; throws through
 * requireActivity while the fragment is detached.
 */
package app.feed2

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class FragmentActivityOwnerGetter(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
}
