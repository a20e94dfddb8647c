/*
 * Supplies the host activity's view-model store, so view models are shared across that activity.
 */
package membership

import androidx.lifecycle.ViewModelStore
import basefragment.BaseFragment

class DetailStoreProvider(val fragment: BaseFragment<*>) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
