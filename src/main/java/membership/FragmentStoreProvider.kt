/*
 * Supplies the host activity's view-model store, making created view models activity-scoped and
 * shared.
 */
package membership

import androidx.lifecycle.ViewModelStore
import basefragment.BaseFragment

class FragmentStoreProvider(val fragment: BaseFragment<*>) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
