/*
 * Builds a withdrawal screen from three Compose areas: a help toolbar, the withdrawal form and a
 * bottom summary with a continue button. The form and the summary share the fragment's mutable
 * states, so a card or amount picked in the form reaches the summary's handlers. These states are
 * the amount, the chosen card, the new-card flag and two error flags. Each balance area observes
 * its own loadTransactions() result and builds its UI from the loaded balance. On continue, a
 * new-card choice opens the attach-card sheet. Otherwise the amount and the chosen card start a
 * WithdrawalCoroutine, whose result is logged to analytics and, on success, shows a promo sheet
 * and goes back.
 */
package app.withdrawal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import analytics.AnalyticsEvent
import app.cards.api.SavedCardResponse
import app.feed2.observeLiveData
import app.feed2.openMainScreen
import app.feed2.postActionsToActivity
import app.feed2.showDialogSafely
import app.ui.changepassword.BaseFragment2 as BaseFragment
import app.ui.validation.InputError
import app.fragment.ScreenConfig
import app.toolbar.showHelpToolbar
import app.ui.balance.SupportMailLauncher
import app.ui.balance.showAttachCardSheet
import app.ui.loading.observeAsState
import app.ui.progress.spinner
import app.ui.singletons.showSingleState
import app.ui.validation.clearError
import app.viewmodel.coroutines.WithdrawalCoroutine
import app.viewmodel.process
import app.viewmodel.withdrawal
import app.withdrawal2.WithdrawalSummary
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem
import com.quasavik.androidapp.R
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import com.quasavik.androidapp.ui.viewModels.configViewModel.ConfigViewModel

internal class BalanceWithdrawalFragment : BaseFragment<BaseFragmentToolbarContentBottomBarBinding>() {
    override val screenConfig: ScreenConfig
        get() = ScreenConfig(showBottomNavigationBar = false)
    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> BaseFragmentToolbarContentBottomBarBinding
        get() = BaseFragmentToolbarContentBottomBarBinding::inflate

    private val balanceViewModel: BalanceViewModel by activityViewModels()
    private val configViewModel: ConfigViewModel by activityViewModels()

    /**
     * Entered amount, where null means nothing is entered. It is overwritten with
     * withdrawAfterHold whenever the form's content lambda recomposes.
     */
    private val amountState = mutableStateOf<Int?>(null)
    /**
     * Error for the amount field, passed to the form as inputError and cleared by onInactiveClick.
     */
    private val amountErrorState = mutableStateOf<InputError?>(null)
    /**
     * Saved card chosen for the withdrawal. It is null when no card is chosen or when the new-card
     * option is chosen.
     */
    private val selectedBalanceState = mutableStateOf<SavedCardResponse?>(null)
    /**
     * Drives selectedCardError. onInactiveClick sets it when no option is chosen, and either
     * choice handler resets it.
     */
    private val showErrorState = mutableStateOf(false)
    /**
     * Passed to both areas as isUseNewCardSelected. When it is true, continue opens the
     * attach-card sheet instead of withdrawing.
     */
    private val isProcessingState = mutableStateOf(false)

    override fun setupContent() {
        with(binding) {
            toolbarContainer.setContent {
                showHelpToolbar(
                    title = stringResource(id = R.string.balance_withdrawal),
                    backClick = { onBackPressed() },
                    helpClick = remember { { openMainScreen() } }
                )
            }

            content.setContent {
                // Once loaded, the amount is preset to withdrawAfterHold via toInt each time this
                // lambda recomposes. The request is remembered: each loadTransactions() is a new LiveData starting at
                // Loading, so calling it on every recomposition reloaded the balance without end.
                remember { balanceViewModel.loadTransactions() }.observeAsState().showSingleState(
                    loadingScreen = { spinner() },
                    showContentUI = { balance ->
                        amountState.value = balance.withdrawAfterHold.toInt()
                        WithdrawalScreen(
                            balance = balance,
                            amountToWithdrawal = amountState,
                            savedCards = balanceViewModel.savedCards.collectAsState(),
                            chosenCard = remember { selectedBalanceState },
                            config = configViewModel.configStateHolder,
                            onCardChoose = remember {
                                { selectedBalanceCard: SavedCardResponse? ->
                                    showErrorState.value = false
                                    // Choosing a saved card turns the new-card flag off. The two
                                    // choices stay exclusive, so continue takes the withdrawal
                                    // branch.
                                    selectedBalanceState.value = selectedBalanceCard
                                    isProcessingState.value = false
                                }
                            },
                            isUseNewCardSelected = remember { isProcessingState },
                            onUseNewCardClick = remember {
                                {
                                    // The new-card click mirrors onCardChoose: it hides the card
                                    // error, drops the saved card and raises the flag.
                                    showErrorState.value = false
                                    selectedBalanceState.value = null
                                    isProcessingState.value = true
                                }
                            },
                            inputError = remember { amountErrorState },
                            selectedCardError = remember { showErrorState }
                        )
                    }
                )
            }

            // The summary reads the same fragment states the form writes, so its buttons act on
            // the current amount and card choice.
            bottom.setContent {
                // This is a second remembered loadTransactions() call. The summary observes its
                // own LiveData, separate from the form's, and passes no loadingScreen.
                remember { balanceViewModel.loadTransactions() }.observeAsState().showSingleState(
                    showContentUI = { balance ->
                        WithdrawalSummary(
                            balance = balance,
                            amountToWithdrawal = amountState,
                            chosenCard = remember { selectedBalanceState },
                            isUseNewCardSelected = remember { isProcessingState },
                            onContinueClick = {
                                // the fee is reported as 20% of the entered amount
                                postActionsToActivity(AnalyticsEvent.ClickEvent.CategoryClickEvent(mapOf(
                                    "amount" to "$${amountState.value}",
                                    "fee" to "$${ (amountState.value ?: 0) * 0.2 }"
                                ),
                                    "click_continue_withdrawal", "withdrawal"))
                                if (isProcessingState.value) {
                                    // The continue event above is already posted at this point.
                                    // Its fee is Int times 0.2, a Double, so an amount of 50 logs
                                    // "$10.0", while a null amount logs "$null" with a fee of
                                    // "$0.0".
                                    showAttachCardSheet(this@BalanceWithdrawalFragment)
                                } else if (!isProcessingState.value) {
                                    // A withdrawal starts only when both an amount and a saved
                                    // card are set. With either one null, continue only posts the
                                    // analytics event.
                                    amountState.value?.let {
                                        selectedBalanceState.value?.let { card ->
                                            this@BalanceWithdrawalFragment.apply {
                                                // The same withdrawNetworkData instance is given to
                                                // the coroutine and to observeLiveData, so the
                                                // observer sees the result that the coroutine
                                                // reports.
                                                val withdrawNetworkData = withdrawal()
                                                // it is the amount from the outer let, and card is
                                                // the chosen saved card.
                                                balanceViewModel.process(WithdrawalCoroutine(withdrawNetworkData, balanceViewModel, it, card, null))
                                                // The first callback handles failure and the second
                                                // handles success. Both read amountState.value when
                                                // they run, not the amount captured when the request
                                                // started.
                                                observeLiveData(withdrawNetworkData, false, { failure ->
                                                    postActionsToActivity(AnalyticsEvent.ClickEvent.ResultClickEvent.GenericClick(mapOf(
                                                        "amount" to "$${amountState.value}",
                                                        "fee" to "$${ (amountState.value ?: 0) * 0.2 }",
                                                        "result" to false),
                                                        "click_continue_withdrawal", "withdrawal"))
                                                }, { http ->
                                                    postActionsToActivity(AnalyticsEvent.ClickEvent.ResultClickEvent.GenericClick(mapOf(
                                                        "amount" to "$${amountState.value}",
                                                        "fee" to "$${ (amountState.value ?: 0) * 0.2 }",
                                                        "result" to true),
                                                        "click_continue_withdrawal", "withdrawal"))
                                                    // Inside apply, this is the fragment, so
                                                    // SupportMailLauncher is built with the fragment.
                                                    showDialogSafely(ComposeBottomSheet(SheetItem.PromoSheet(
                                                        SupportMailLauncher(this)
                                                    ), null))
                                                    // Going back right after showing the sheet leaves
                                                    // the withdrawal screen once a withdrawal succeeds.
                                                    onBackPressed()
                                                })
                                            }
                                        }
                                    }
                                }
                            },
                            config = configViewModel.configStateHolder,
                            onInactiveClick = {
                                if (amountState.value != null) {
                                    // The amount error is cleared only when the amount exceeds
                                    // withdrawAfterHold. For example, with withdrawAfterHold 100,
                                    // an amount of 150 clears it and an amount of 80 leaves it
                                    // unchanged.
                                    if (amountState.value!! > balance.withdrawAfterHold) {
                                        amountErrorState.clearError()
                                    }
                                } else {
                                    // A null amount clears the error as well.
                                    amountErrorState.clearError()
                                }
                                if (selectedBalanceState.value == null && !isProcessingState.value) {
                                    // The card error shows only when neither a saved card nor the
                                    // new-card option is chosen.
                                    showErrorState.value = true
                                }
                            }
                        )
                    }
                )
            }
        }
    }
}
