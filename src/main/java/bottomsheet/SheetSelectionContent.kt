package bottomsheet

import androidx.compose.runtime.Composer
import app.bottomsheet.runComposable
import app.connections4.SortByPicker
import app.profile.SubscriptionSort
import androidx.compose.runtime.MutableState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class SheetSelectionContent(
    private val selectedState: MutableState<SubscriptionSort>,
    private val onSelect: (SubscriptionSort) -> Unit,
) : (BottomSheetDialogFragment, Composer, Int) -> Unit {

    /**
     * selectedState passes through as is. The handler is rebuilt on each composition and calls
     * onSelect before dismiss.
     */
    override fun invoke(sheet: BottomSheetDialogFragment, composer: Composer, changed: Int) {
        runComposable(composer, 0) { SortByPicker(
            selectedValue = selectedState,
            onItemClick = SheetSelectionHandler(sheet = sheet, onSelect = onSelect),
        ) }
    }
}
