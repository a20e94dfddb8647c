/*
 * Supplies the host activity's view-model store, so ProfileViewModel is shared activity-wide.
 */
package membership

import androidx.lifecycle.ViewModelStore
import profile.ProfileMembershipsFragment

class ProfileStoreProvider(val fragment: ProfileMembershipsFragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
