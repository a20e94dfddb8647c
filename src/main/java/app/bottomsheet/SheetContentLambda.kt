/*
 * Renders DeleteOfferDialog.show for sheet p1. Its first action comes from DismissOnlyAlt2, and
 * its second action dismisses the sheet and then runs the given task.
 */
package app.bottomsheet

import androidx.compose.runtime.Composer
import androidx.fragment.app.DialogFragment
import app.garmebex.DeleteOfferTask
import app.dialogs.DeleteOfferDialog

class SheetContentLambda(private val content: DeleteOfferTask) : Function3<DialogFragment, Composer, Int, Unit> {
    override fun invoke(
        p1: DialogFragment,
        p2: Composer,
        p3: Int
    ) {
        runComposable(p2, 0) { DeleteOfferDialog.show(DismissOnlyAlt2(p1), DismissThenCallback(p1, content)) }
    }
}
