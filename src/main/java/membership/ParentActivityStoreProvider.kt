/*
 * Supplies the host activity's default creation extras; requireActivity throws if the fragment is
 * not attached.
 */
package membership

import androidx.lifecycle.viewmodel.CreationExtras
import app.responses.PublishPostFragment

class ParentActivityStoreProvider(val fragment: PublishPostFragment) : () -> CreationExtras {
    override fun invoke() = fragment.requireActivity().defaultViewModelCreationExtras
}
