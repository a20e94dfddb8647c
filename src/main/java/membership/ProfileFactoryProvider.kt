/*
 * Supplies the host activity's default view-model factory for this fragment type; requireActivity
 * throws if it is unattached.
 */
package membership

import androidx.lifecycle.ViewModelProvider
import profile.ProfileMembershipsFragment

class ProfileFactoryProvider(val fragment: ProfileMembershipsFragment) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
