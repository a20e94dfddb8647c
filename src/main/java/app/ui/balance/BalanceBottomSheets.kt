/*
 * Shows two balance bottom sheets on a fragment. The first offers to attach a card. The second
 * reports the result of attaching a card and has an action that sends a support email. The attach
 * flow loads transactions and uses the balance to choose payout or top-up. When the sheet's
 * primary button is pressed, it launches the matching job into a new LiveData. On success it opens
 * a web link screen with the returned URL; on failure it shows the error result sheet.
 */
package app.ui.balance

import androidx.fragment.app.activityViewModels
import app.cards.api.AttachCardResponse
import app.discover3.WebLinkFragment
import app.feed2.DiscoverUseCase
import app.feed2.navigateTo
import app.feed2.observeLiveData
import app.feed2.showDialogSafely
import app.model.BalanceResponse
import app.navigation.Screen
import app.result.NetworkResult
import app.screens.WebLinkScreen
import app.viewmodel.ViewModelLauncher
import app.viewmodel.coroutines.PayOutAttachCardUrlJob
import app.viewmodel.coroutines.TopUpAttachCardUrlJob
import basefragment.BaseFragment
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import profilesettings.BaseBindingFragment

object BalanceBottomSheets {
    fun BaseFragment<*>.showAttachCardSheet() {
        androidx.activity.p_2.j0("showAttachCardBottomSheet")
        val viewModel by activityViewModels<BalanceViewModel>()
        // The sheet is built inside this callback, so it appears only after the transactions
        // result arrives; result.data is cast to BalanceResponse.
        observeLiveData(viewModel.loadTransactions()) { result ->
            val operationType = if ((result.data as BalanceResponse).withdrawAfterHold >= 1f) {
                SheetItem.PayoutSheet.PayoutType.Payout
            } else {
                SheetItem.PayoutSheet.PayoutType.TopUp
            }
            // Nothing is launched until the primary button is pressed; each press creates its own
            // LiveData and starts a new job.
            val onClick = {
                val liveData = ViewModelLauncher.createLiveData<NetworkResult<*>>()
                when (operationType) {
                    SheetItem.PayoutSheet.PayoutType.Payout -> ViewModelLauncher.launch(
                        viewModel,
                        PayOutAttachCardUrlJob(
                            liveData,
                            viewModel
                        )
                    )

                    SheetItem.PayoutSheet.PayoutType.TopUp -> ViewModelLauncher.launch(
                        viewModel,
                        TopUpAttachCardUrlJob(
                            liveData,
                            viewModel
                        )
                    )
                }
                mainActivity.setLoading(true)
                liveData.observe(viewLifecycleOwner) {
                    // Loading is cleared only on Success or Failure, so any other result leaves
                    // the loading state on.
                    if (it is NetworkResult.Success<*>) {
                        mainActivity.setLoading(false)
                        // The success data is cast to AttachCardResponse, and its url opens as an
                        // AttachCard web link that replaces the current screen.
                        val response = it.data as AttachCardResponse
                        navigateTo(
                            Screen.ScreenUtils.replaceScreen(
                                screen = WebLinkScreen(
                                    WebLinkFragment.WebLinkType.AttachCard,
                                    response.url,
                                    null
                                )
                            )
                        )
                    } else if (it is NetworkResult.Failure<*>) {
                        mainActivity.setLoading(false)
                        emailSupport(SheetItem.AttachCardResultSheet.AttachCardResult.Error)
                    }
                }
            }
            this.showDialogSafely(
                ComposeBottomSheet(
                    SheetItem.PayoutSheet(
                        operationType = operationType,
                        onPrimaryClick = onClick,
                    ),
                    null,
                )
            )
        }
    }
    /**
     * Shows the result sheet for the given outcome; its action sends an email from this fragment
     * to the support address.
     */
    fun BaseFragment<*>.emailSupport(
        attachCardResult: SheetItem.AttachCardResultSheet.AttachCardResult
    ) {
        showDialogSafely(
            ComposeBottomSheet(
                SheetItem.AttachCardResultSheet(attachCardResult) {
                    DiscoverUseCase.sendEmail(this, "support@mail.example")
                },
                null,
            )
        )
    }

}
