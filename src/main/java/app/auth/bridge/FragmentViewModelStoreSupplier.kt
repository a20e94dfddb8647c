/*
 * Returns the host activity's default CreationExtras, read at the moment of invocation, so the
 * fragment must be attached whenever this is invoked.
 */
package app.auth.bridge

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentViewModelStoreSupplier(private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
