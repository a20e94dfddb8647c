/*
 * Supplies the hosting activity's ViewModelStore, so ViewModels resolved through it outlive the
 * fragment and are shared.
 */
package app.ui.kyc

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.balance.BalanceFragment

class RequireActivityStoreLambda(fragment: BalanceFragment) : () -> ViewModelStore {
    private val fragment: Fragment = fragment

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
