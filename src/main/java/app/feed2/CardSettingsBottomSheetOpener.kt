/*
 * Turns a freshly loaded card into a settings bottom sheet, shown through showDialogSafely. The
 * sheet's main action is a CardSettingsActionHandler built from the same result.
 */
package app.feed2

import androidx.activity.p_2
import app.result.NetworkResult
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem
import basefragment.BaseFragment
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import membership5.CardData
import requestcard.RequestCardStatsState

internal class CardSettingsBottomSheetOpener(
    private val userId: Int,
    private val viewModel: RequestCardStatsState,
    private val host: BaseFragment<*>,
    private val card: CardData,
    private val onPublish: () -> Unit,
    private val ralteNixViewModel: Lazy<RalteNixViewModel>,
    private val onFinish: () -> Unit
) : (NetworkResult.Success<CardData>) -> Unit {

    override fun invoke(newCardItem: NetworkResult.Success<CardData>) {
        val item = newCardItem.error
        // This is true when userId matches either the sender or the owner count. For example,
        // userId 5 with sender 5 gives true, while sender 3 with owner 9 gives false. The same
        // value goes to both the sheet and its action handler, so they act on one flag.
        val isPublished = item.sender.count == userId || item.owner.count == userId
        p_2.j0("createCardSettingsBottomSheet $newCardItem")
        host.showDialogSafely(
            ComposeBottomSheet(
                SheetItem.CardStatsSheet(
                    item,
                    viewModel,
                    PostCancelClickAction(card, host),
                    ShowPurchaseSheetAction(host),
                    OpenCommonPanelAction(card, host),
                    CardSettingsActionHandler(
                        isPublished,
                        viewModel,
                        onPublish,
                        newCardItem,
                        host,
                        card,
                        ralteNixViewModel,
                        onFinish
                    ),
                    isPublished
                ),
                null
            )
        )
    }
}
