/*
 * Supplies the hosting activity's default ViewModelProvider.Factory, so activity-scoped ViewModels
 * are built by it. It throws when the fragment is detached.
 */
package app.ui.kyc

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.balance.BalanceFragment

class RequireActivityFactoryLambda(fragment: BalanceFragment) : () -> ViewModelProvider.Factory {
    private val fragment: Fragment = fragment

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
