/*
 * Supplies the host activity's default view-model creation extras, read again on every call.
 */
package membership

import androidx.lifecycle.viewmodel.CreationExtras
import basefragment.BaseFragment

class DetailActivityStoreProvider(val fragment: BaseFragment<*>) : () -> CreationExtras {
    override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
