/*
 * Supplies the hosting activity's default creation extras, for building an activity-scoped
 * ViewModel.
 */
package app.profile8

import androidx.lifecycle.viewmodel.CreationExtras
import app.auth2.BaseToolbarFragment

class FragmentViewModelProvider(
    private val fragment: BaseToolbarFragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }

}
