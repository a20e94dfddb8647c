/*
 * Supplies the hosting activity's view-model store, so view models obtained through it outlive the
 * fragment.
 */
package app.ui.changepassword

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke() = fragment.requireActivity().viewModelStore
}
