/*
 * Supplies the hosting activity's default view-model creation extras; calling it while the
 * fragment has no activity throws.
 */
package app.ui.changepassword

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke() = this.fragment.requireActivity().defaultViewModelCreationExtras
}
