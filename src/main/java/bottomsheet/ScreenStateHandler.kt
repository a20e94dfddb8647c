/*
 * Handles the button press of a public-access dialog shown in a bottom sheet. It runs the
 * callbacks that match the answer, then closes the sheet.
 */
package bottomsheet

import app.dialogs.ThanksForMediaAnswer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ScreenStateHandler(
    private val onShown: () -> Unit,
    private val onHidden: () -> Unit,
    private val sheet: BottomSheetDialogFragment
) : (Boolean?, ThanksForMediaAnswer) -> Unit {

    override fun invoke(afterOrder: Boolean?, it: ThanksForMediaAnswer) {
        // A null afterOrder counts as false, so onShown runs only for an explicit true. Example:
        // true with CreatorCanMakePublic runs onShown, then onHidden, then dismiss.
        if (afterOrder == true) onShown()

        // CreatorCantMakePublic triggers nothing, but sheet.dismiss() still runs afterwards in every case.
        when (it) {
            ThanksForMediaAnswer.CreatorCantMakePublic -> {}
            ThanksForMediaAnswer.CreatorCanMakePublic -> onHidden()
            ThanksForMediaAnswer.RequesterMakePublic -> onHidden()
        }
        sheet.dismiss()
    }
}
