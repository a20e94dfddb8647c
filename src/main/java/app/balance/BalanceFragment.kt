package app.balance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import basefragment.BaseFragment
import com.quasavik.androidapp.databinding.BaseFragmentContentBinding
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel

/** The balance screen (J58), opened by PreEnterMoneyNavigation with the amount to top up ("PreEnterMoneyTag", may be null). */
class BalanceFragment : BaseFragment<BaseFragmentContentBinding>() {

    val balanceViewModel: BalanceViewModel by activityViewModels()
    val configViewModel: ConfigViewModel by activityViewModels()

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentContentBinding =
        BaseFragmentContentBinding::inflate

    // Its content, balance/BalanceContent.kt (`BalanceContent(this)` in binding.composeView), is still listed:
    // it waits for the wallet dashboard it calls (J58).
    override fun bindViews() = Unit
}
