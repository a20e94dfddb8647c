/*
 * Supplies the host activity's default creation extras for this fragment type; requireActivity
 * throws if it is unattached.
 */
package membership

import androidx.lifecycle.viewmodel.CreationExtras
import profile.ProfileMembershipsFragment

class ProfileActivityStoreProvider(val fragment: ProfileMembershipsFragment) : () -> CreationExtras {
    override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
