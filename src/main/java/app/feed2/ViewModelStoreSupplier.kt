/*
 * Hands out the host activity's default ViewModel creation extras on each call; requireActivity
 * throws while the fragment is detached.
 */
package app.feed2

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import basefragment.BaseFragment

class ViewModelStoreSupplier(fragment: BaseFragment<*>) : Function0<CreationExtras> {
    val fragment: Fragment = fragment

    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
