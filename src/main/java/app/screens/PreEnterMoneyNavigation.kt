/*
 * Opens the balance screen, optionally prefilled with an amount of money.
 */
package app.screens

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.balance.BalanceFragment
import app.navigation.ScreenFactory

class PreEnterMoneyNavigation(val preEnterMoney: Int?) : ScreenFactory {
    override fun create(it: FragmentFactory): Fragment {
        // A null amount still writes the key, holding null.
        return BalanceFragment().apply { arguments = bundleOf("PreEnterMoneyTag" to preEnterMoney) }
    }
}
