/*
 * Supplies the host activity's default creation extras; requireActivity throws if the fragment is
 * not attached.
 */
package membership

import androidx.lifecycle.viewmodel.CreationExtras
import basefragment.BaseFragment

class FragmentActivityStoreProvider(val fragment: BaseFragment<*>) : () -> CreationExtras {
    override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
