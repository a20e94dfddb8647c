/*
 * Returns the hosting activity's ViewModelStore. ViewModels looked up through it are shared across
 * that activity.
 */
package app.profile8

import androidx.lifecycle.ViewModelStore
import app.auth2.BaseToolbarFragment

class FragmentViewModelStoreProvider(
    private val fragment: BaseToolbarFragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
