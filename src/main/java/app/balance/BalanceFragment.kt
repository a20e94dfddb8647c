package app.balance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.cards.api.SavedCardResponse
import app.discover3.WebLinkFragment
import app.feed2.navigateTo
import app.feed2.observeLiveData
import app.model.response2.TopUpPaymentsMethodItemResponse
import app.navigation.Screen
import app.payment.TopUpBalanceResponse
import app.result.NetworkResult
import app.screens.WebLinkScreen
import app.viewmodel.coroutines.CreateLinkToPopUpJob
import app.viewmodel.process
import app.viewmodel.coroutines.DeleteSavedCardCoroutine
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.DialogFrame
import app.feed2.showBottomSheetSafely
import balance.BalanceContent
import basefragment.BaseFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentContentBinding
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel

/**
 * The balance screen: the wallet dashboard (balance/BalanceContent.kt), or the top-up form (TopUpForm) when
 * PreEnterMoneyNavigation passed an amount to top up ("PreEnterMoneyTag", may be null) or the dashboard's top-up
 * button was tapped.
 */
class BalanceFragment : BaseFragment<BaseFragmentContentBinding>() {

    val balanceViewModel: BalanceViewModel by activityViewModels()
    val configViewModel: ConfigViewModel by activityViewModels()

    /** The top-up form shows instead of the dashboard; the amount typed (or picked) in it. */
    val topUpOpen = mutableStateOf(false)
    val enteredAmount = mutableStateOf<Int?>(null)

    private val preEnterMoney: Int? get() = arguments?.get("PreEnterMoneyTag") as? Int

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentContentBinding =
        BaseFragmentContentBinding::inflate

    override fun bindViews() {
        preEnterMoney?.let {
            enteredAmount.value = it
            topUpOpen.value = true
        }
        binding.composeView.setContent {
            if (topUpOpen.value) TopUpForm(this) else BalanceContent(this)
        }
    }

    /** Back from a form the dashboard opened returns to the dashboard. */
    override fun handleBackPress() {
        if (topUpOpen.value && preEnterMoney == null) topUpOpen.value = false else super.handleBackPress()
    }

    /** Asks to confirm (DeleteCardContent), then deletes [card] from the saved cards (DeleteSavedCardCoroutine reloads them). */
    fun confirmDeleteCard(card: SavedCardResponse) {
        // DialogButtonsContent hands the Delete button the frame's second callback (`cancel`), Cancel the first.
        showBottomSheetSafely(BottomSheetFragment(DialogFrame.ChoiceDialogFrame(remove = {}, cancel = {
            balanceViewModel.process(DeleteSavedCardCoroutine(MutableLiveData(), balanceViewModel, card.id))
        })))
    }

    /** Asks the backend for the checkout of [amount] by [method] and opens its page (WebLinkFragment) once it answers. */
    fun topUp(amount: Int, method: TopUpPaymentsMethodItemResponse?, card: SavedCardResponse?) {
        val checkout = MutableLiveData<NetworkResult<TopUpBalanceResponse>>()
        balanceViewModel.process(CreateLinkToPopUpJob(method, checkout, balanceViewModel, amount, card))
        observeLiveData(checkout) {
            navigateTo(Screen.ScreenUtils.fragmentScreen(
                WebLinkScreen(WebLinkFragment.WebLinkType.TopUpBalance, it.data.formUrl, getString(R.string.top_up_balance))
            ))
        }
    }
}
