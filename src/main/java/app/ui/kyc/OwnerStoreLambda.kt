/*
 * Supplies the hosting activity's default creation extras for activity-scoped ViewModels.
 * requireActivity throws if the fragment is detached.
 */
package app.ui.kyc

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import app.balance.BalanceFragment

class OwnerStoreLambda(fragment: BalanceFragment) : () -> CreationExtras {
    private val fragment: Fragment = fragment

    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
