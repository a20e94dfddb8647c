/*
 * Supplies the host activity's ViewModelStore, so view models are shared across the activity;
 * throws if the fragment is detached.
 */
package app.auth.bridge

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
