package bottomsheet

import androidx.compose.runtime.Composable
import app.creator.ui.showPostCardActions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import membership5.CardData
import requestcard.RequestCardStatsState

/**
 * The card settings sheet's content (showPostCardActions): each action runs, then the sheet closes;
 * the hide/show/report action gets the close as its own callback.
 */
class SheetContainer(
    private val cardItem: CardData,
    private val cardStats: RequestCardStatsState,
    private val onCancelClick: () -> Unit,
    private val onShareClick: () -> Unit,
    private val onDeletePostClick: () -> Unit,
    private val onSettingsClick: (() -> Unit) -> Unit,
    private val isOwner: Boolean,
) {
    @Composable
    operator fun invoke(sheet: BottomSheetDialogFragment) {
        showPostCardActions(
            showOwnerActions = isOwner,
            data = cardItem,
            cardStats = cardStats,
            onButtonClick = { onSettingsClick(DismissSheet(sheet)) },
            onCancelClick = ActionThenDismiss(sheet, onCancelClick),
            onShareClick = ActionThenDismiss(sheet, onShareClick),
            onDeletePostClick = ActionThenDismiss(sheet, onDeletePostClick),
        )
    }
}
