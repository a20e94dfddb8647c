/*
 * Supplies the host activity's view-model store, so MembershipViewModel is shared across that
 * activity.
 */
package membership

import androidx.lifecycle.ViewModelStore
import basefragment.BaseFragment

class MembershipStoreProvider(val fragment: BaseFragment<*>) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
