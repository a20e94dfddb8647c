package app.bottomsheet

import androidx.compose.runtime.Composer
import androidx.fragment.app.DialogFragment
import app.kyc.AccountUnderReviewContent
import app.ui.kyc.KycRetryLambda

class DismissSheetLambda(private val onConfirm: KycRetryLambda) : Function3<DialogFragment, Composer, Int, Unit> {
    override fun invoke(
        p1: DialogFragment,
        p2: Composer,
        p3: Int
    ) {
        // The first action only calls dismiss, while the second runs onConfirm before dismiss.
        runComposable(p2, 0) { AccountUnderReviewContent(DismissOnly(p1), CallbackThenDismissOther(p1, onConfirm)) }
    }
}
