package bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.subscribe.ShowSubscribeCard
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TitledSheetContent(
    private val title: String,
    private val onClick: () -> Unit
) : @Composable (BottomSheetDialogFragment) -> Unit {

    @Composable
    override fun invoke(bottomsheet: BottomSheetDialogFragment) {
        ShowSubscribeCard(
            title = title,
            onDismiss = remember { SheetHideAction(bottomsheet, onClick) }
        )
    }
}
