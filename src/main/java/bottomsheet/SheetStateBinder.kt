/*
 * Shows CreateChatScreen in a sheet, feeding it the observed liveState and two remembered
 * handlers. Create calls dismissAllowingStateLoss and then passes its string to onError.
 * Continue-existing calls dismissAllowingStateLoss and then onDismiss.
 */
package bottomsheet

import androidx.compose.runtime.Composer
import app.bottomsheet.runComposable
import androidx.lifecycle.LiveData
import app.result.NetworkResult
import app.chat.create.CreateChatScreen
import app.ui.loading.observeAsState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal class SheetStateBinder(
    private val liveState: LiveData<NetworkResult<Int>>,
    private val onDismiss: () -> Unit,
    private val onError: (String) -> Unit,
) : (BottomSheetDialogFragment, Composer, Int) -> Unit {

    /**
     * The casts below are unchecked because rememberedValue returns Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(sheet: BottomSheetDialogFragment, composer: Composer, changed: Int) {
        val state = observeAsState(liveState, composer)
        // Each handler is created once and kept across recompositions.
        composer.startReplaceableGroup(-492369756)
        // Kept from the first composition, so a later sheet or onDismiss passed in is not picked
        // up.
        var dismissAction = composer.rememberedValue()
        if (dismissAction == Composer.Empty) {
            dismissAction = ShowSheetThenAction(sheet = sheet, onDone = onDismiss)
            composer.updateRememberedValue(dismissAction)
        }
        composer.endReplaceableGroup()
        // Same key as the group above; the two groups are told apart by their order, so keep them
        // in this sequence.
        composer.startReplaceableGroup(-492369756)
        var onSelectHandler = composer.rememberedValue()
        if (onSelectHandler == Composer.Empty) {
            onSelectHandler = SheetStringHandler(sheet = sheet, onSelect = onError)
            composer.updateRememberedValue(onSelectHandler)
        }
        composer.endReplaceableGroup()
        runComposable(composer, 0) {
            CreateChatScreen(
                onCreateClick = onSelectHandler as (String) -> Unit,
                onContinueExistingClick = dismissAction as () -> Unit,
                existingChatsCountLoadState = state,
            )
        }
    }
}
